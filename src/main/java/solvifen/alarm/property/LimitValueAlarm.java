package solvifen.alarm.property;

import bjzr.util.rtdb.Common;

/**
 * 代表限值报警。
 */
public class LimitValueAlarm {

  /** 进行报警比较的类型。 */
  private int type = 0;

  /** 比较的值。*/
  private double value;

  /** 报警等级。*/
  private int alarmLevel = 0;

  /** 是否响应。*/
  private boolean isNeedRespond;

  /** 是否使能。 */
  private boolean isLimitAlarmEnable;

  /** 初始化一个新创建的 <code>LimitValueAlarm</code> 对象*/
  public LimitValueAlarm() {
    // Type keeps its initializer 0, so a new object prints as the first limit kind, disabled, with
    // limit 0.0.
    value = 0.0;
    isLimitAlarmEnable = false;
    isNeedRespond = false;
  }

  /**
   * 获取报警比较的类型
   * @return 报警比较类型
   */
  public int getType() {
    return type;
  }

  /**
   * 设置报警比较的类型
   * @param type 报警比较类型
   */
  public void setType(int type) {
    // Only 0 to 3 get a label in toString; other values are stored but print with no type name.
    this.type = type;
  }

  /**
   * 获取报警比较的限值
   * @return 限值
   */
  public double getValue() {
    return value;
  }

  /**
   * 设置报警比较的限值
   * @param value 限值
   */
  public void setValue(double value) {
    this.value = value;
  }

  /**
   * 获取报警等级
   * @return 报警等级
   */
  public int getAlarmLevel() {
    return alarmLevel;
  }

  /**
   * 设置报警等级
   * @param alarmLevel 报警等级
   */
  public void setAlarmLevel(int alarmLevel) {
    this.alarmLevel = alarmLevel;
  }

  /**
   * 是否使能
   * @return 是否使能
   */
  public boolean isLimitAlarmEnable() {
    return isLimitAlarmEnable;
  }

  /**
   * 设置是否使能
   * @param isEnableLimitAlarm 是否使能
   */
  public void setEnableLimitAlarm(boolean isEnableLimitAlarm) {
    this.isLimitAlarmEnable = isEnableLimitAlarm;
  }

  /**
   * 是否响应
   * @return 是否响应
   */
  public boolean isNeedRespond() {
    return isNeedRespond;
  }

  /**
   * 设置是否响应
   * @param isNeedRespond 是否响应
   */
  public void setNeedRespond(boolean isNeedRespond) {
    this.isNeedRespond = isNeedRespond;
  }

  /**
   * 输出类属性信息。
   * @return 类属性信息
   */
  @Override
  public String toString() {
    String ret = new String();
    ret += "type: ";
    // Label order: 0 low, 1 low-low, 2 high, 3 high-high. Any other type adds nothing after "type:
    // ".
    if (type == Common.AlarmProperty.LOW_LIMIT_ALARM_TYPE) {
      ret += "低限 ";
    } else if (type == Common.AlarmProperty.LOW_LOW_LIMIT_ALARM_TYPE) {
      ret += "低低限 ";
    } else if (type == Common.AlarmProperty.HIGH_LIMIT_ALARM_TYPE) {
      ret += "高限 ";
    } else if (type == Common.AlarmProperty.HIGH_HIGH_LIMIT_ALARM_TYPE) {
      ret += "高高限 ";
    }

    // The leading space plus the one after each label gives two spaces, e.g. "type: 高限
    // isEnableLimitAlarm: ...".
    ret += " isEnableLimitAlarm: " + isLimitAlarmEnable + " value: " + value + " alarmLevel: " + alarmLevel
        + " isNeedRespond:" + isNeedRespond;

    return ret;
  }

}
