package solvifen.alarm.property;

/** 代表值变化报警。 */
public class ChangeValueAlarm {

  /** 是否使能。 */
  private boolean isEnable = false;

  /** Boolean值。报警情况为：与正常值不相等。 */
  private boolean normalValue = true;

  /** 报警等级。 */
  private int alarmLevel = 0;

  /** 是否响应。 */
  private boolean isNeedRespond = false;

  /** 初始化一个新创建的 <code>ChangeValueAlarm</code> 对象 */
  public ChangeValueAlarm() {
  }

  /**
   * 获取是否使能
   * @return 是否使能
   */
  public boolean isEnable() {
    // The flag and the other fields start false, true, 0 and false, so a new object is a disabled
    // alarm.
    return isEnable;
  }

  /**
   * 设置是否使能
   * @param enable 是否使能
   */
  public void setEnable(boolean enable) {
    isEnable = enable;
  }

  /**
   * 获取正常值
   * @return 正常值
   */
  public boolean getNormalValue() {
    return normalValue;
  }

  /**
   * 设置正常值
   * @param normalValue 正常值
   */
  public void setNormalValue(boolean normalValue) {
    // The alarm condition is a value that differs from this one, so the default true means false
    // values alarm.
    this.normalValue = normalValue;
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
    // The level is printed under the label ChangeAlarmLevel, not alarmLevel.
    ret = "isEnable: " + isEnable + " normalValue: " + normalValue + " ChangeAlarmLevel: " + alarmLevel
        + " isRespond:" + isNeedRespond;
    return ret;
  }
}
