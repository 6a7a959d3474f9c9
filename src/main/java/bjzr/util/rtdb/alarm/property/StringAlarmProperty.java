/*
 * Holds the alarm setting for a string point, which is only an optional quality alarm starting as
 * null, and summarises it in toString.
 */
package bjzr.util.rtdb.alarm.property;

import solvifen.alarm.property.QualityAlarm;

public class StringAlarmProperty {
    // 品质报警
    private QualityAlarm qualityAlarm  = null;

    public QualityAlarm getQualityAlarm() {
        return qualityAlarm;
    }

    public void setQualityAlarm(QualityAlarm qualityAlarm) {
        this.qualityAlarm = qualityAlarm;
    }

    /**
     * Returns an empty string when no quality alarm is set, otherwise one segment led by a space.
     */
    @Override
    public String toString() {
        String ret = new String();
        if(qualityAlarm != null) {
            ret += " qualityAlarm: " + qualityAlarm.toString();
        }
        return ret;
    }
}
