/*
 * Holds the alarm settings for one analog point: four limit alarms, a dead band, a quality alarm,
 * an offset alarm and a change-rate alarm. Each is read and written through plain accessors. Every
 * alarm field starts null, which toString treats as not configured. deadBand starts at 0. toString
 * joins the configured alarms and the dead band into a one-line summary.
 */
package bjzr.util.rtdb.alarm.property;

import solvifen.alarm.property.ChangeRateAlarm;
import solvifen.alarm.property.LimitValueAlarm;
import solvifen.alarm.property.OffsetAlarm;
import solvifen.alarm.property.QualityAlarm;

public class AnalogAlarmProperty {
    // 低报警
    private LimitValueAlarm lowLimitAlarm   = null;
    // 低低报警
    private LimitValueAlarm lowLowLimitAlarm  = null;
    // 高报警
    private LimitValueAlarm highLimitAlarm  = null;
    // 高高报警
    private LimitValueAlarm highHighLimitAlarm   = null;
    // 死区
    private double deadBand  = 0;
    // 品质报警
    private QualityAlarm qualityAlarm = null;
    /**
     * Offset alarm; stays null until set, and then toString omits it.
     */
    private OffsetAlarm offsetAlarm = null;
    /**
     * Change-rate alarm; stays null until set, and then toString omits it.
     */
    private ChangeRateAlarm changeRateAlarm = null;
    /**
     * Getters return the stored reference itself, so changes made to the returned object are seen
     * through this property too.
     */
    public LimitValueAlarm getLowLimitAlarm() {
        return lowLimitAlarm;
    }
    public void setLowLimitAlarm(LimitValueAlarm lowLimitAlarm) {
        this.lowLimitAlarm = lowLimitAlarm;
    }
    public LimitValueAlarm getLowLowLimitAlarm() {
        return lowLowLimitAlarm;
    }
    public void setLowLowLimitAlarm(LimitValueAlarm lowLowLimitAlarm) {
        this.lowLowLimitAlarm = lowLowLimitAlarm;
    }
    public LimitValueAlarm getHighLimitAlarm() {
        return highLimitAlarm;
    }
    public void setHighLimitAlarm(LimitValueAlarm highLimitAlarm) {
        this.highLimitAlarm = highLimitAlarm;
    }
    public LimitValueAlarm getHighHighLimitAlarm() {
        return highHighLimitAlarm;
    }
    public void setHighHighLimitAlarm(LimitValueAlarm highHighLimitAlarm) {
        this.highHighLimitAlarm = highHighLimitAlarm;
    }
    public double getDeadBand() {
        return deadBand;
    }
    /**
     * No range check is made, so a negative or NaN value is stored as given.
     */
    public void setDeadBand(double deadBand) {
        this.deadBand = deadBand;
    }
    public QualityAlarm getQualityAlarm() {
        return qualityAlarm;
    }
    public void setQualityAlarm(QualityAlarm qualityAlarm) {
        this.qualityAlarm = qualityAlarm;
    }
    public OffsetAlarm getOffsetAlarm() {
        return offsetAlarm;
    }
    public void setOffsetAlarm(OffsetAlarm offsetAlarm) {
        this.offsetAlarm = offsetAlarm;
    }
    public ChangeRateAlarm getChangeRateAlarm() {
        return changeRateAlarm;
    }
    public void setChangeRateAlarm(ChangeRateAlarm changeRateAlarm) {
        this.changeRateAlarm = changeRateAlarm;
    }

    /**
     * Each non-null alarm adds a segment led by a space, in the fixed order low, low-low, high,
     * high-high, quality, offset, change rate. For example, with only highLimitAlarm set and
     * deadBand 0.5, the result is " highLimitAlarm: " plus that alarm's toString, then " deadBand:
     * 0.5".
     */
    @Override
    public String toString() {
        String ret = new String();
        if(lowLimitAlarm != null) {
            ret += " lowLimitAlarm: " + lowLimitAlarm.toString();
        }
        if(lowLowLimitAlarm != null) {
            ret += " lowLowLimitAlarm: " + lowLowLimitAlarm.toString();
        }
        if(highLimitAlarm != null) {
            ret += " highLimitAlarm: " + highLimitAlarm.toString();
        }
        if(highHighLimitAlarm != null) {
            ret += " highHighLimitAlarm: " + highHighLimitAlarm.toString();
        }
        if(qualityAlarm != null) {
            ret += " qualityAlarm: " + qualityAlarm.toString();
        }
        if(offsetAlarm != null) {
            ret += " offsetAlarm: " + offsetAlarm.toString();
        }
        if(changeRateAlarm != null) {
            ret += " changeRateAlarm: " + changeRateAlarm.toString();
        }
        // The dead band is appended whatever else is set, so with no alarms configured the result
        // is still " deadBand: 0.0".
        ret += " deadBand: " + deadBand;
        return ret;
    }
}
