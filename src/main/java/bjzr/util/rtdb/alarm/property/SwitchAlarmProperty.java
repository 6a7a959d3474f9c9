/*
 * Holds the alarm settings for a switch point: changelValueAlarm and a quality alarm, both null
 * until set through their accessors. toString lists only the alarms that have been set.
 */
package bjzr.util.rtdb.alarm.property;

import solvifen.alarm.property.ChangeValueAlarm;
import solvifen.alarm.property.QualityAlarm;

public class SwitchAlarmProperty {
    // 变位报警
    private ChangeValueAlarm changelValueAlarm  = null;
    // 品质报警
    private QualityAlarm qualityAlarm      = null;

    /**
     * The accessor names keep the field's changelValueAlarm spelling, so callers must use
     * getChangelValueAlarm and setChangelValueAlarm.
     */
    public ChangeValueAlarm getChangelValueAlarm() {
        return changelValueAlarm;
    }
    public void setChangelValueAlarm(ChangeValueAlarm changelValueAlarm) {
        this.changelValueAlarm = changelValueAlarm;
    }
    public QualityAlarm getQualityAlarm() {
        return qualityAlarm;
    }
    public void setQualityAlarm(QualityAlarm qualityAlarm) {
        this.qualityAlarm = qualityAlarm;
    }

    /**
     * changelValueAlarm comes first, then qualityAlarm, each led by a space; with neither set the
     * result is empty.
     */
    @Override
    public String toString() {
        String ret = new String();
        if(changelValueAlarm != null) {
            ret += " changelValueAlarm: " + changelValueAlarm.toString();
        }
        if(qualityAlarm != null) {
            ret += " qualityAlarm: " + qualityAlarm.toString();
        }
        return ret;
    }
}
