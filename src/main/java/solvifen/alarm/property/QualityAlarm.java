package solvifen.alarm.property;

/** 质量报警类。 */
public class QualityAlarm {

  /**是否使能。*/
  private boolean isEnable = false;

  /** 报警等级。*/
  private int alarmLevel = 0;

  /** 是否响应的标记。*/
  private boolean isNeedRespond = false;

  /** 初始化一个新创建的 <code>QualityAlarm</code> 对象*/
  public QualityAlarm() {
  }

  /**
   * 获取报警等级。
   * @return 报警等级
   */
  public int getAlarmLevel() {
    // Level starts at 0; any int is accepted.
    return alarmLevel;
  }

  /**
   * 设置报警等级。
   * @param alarmLevel 报警等级。
   */
  public void setAlarmLevel(int alarmLevel) {
    this.alarmLevel = alarmLevel;
  }

  /**
   * 是否使能。
   * @return 是否使能
   */
  public boolean isEnable() {
    return isEnable;
  }

  /**
   * 设置是否使能。
   * @param isEnable 是否使能。
   */
  public void setisEnable(boolean isEnable) {
    // The setter name is setisEnable, unlike setEnable in ChangeValueAlarm; callers must use this
    // exact name.
    this.isEnable = isEnable;
  }

  /**
   * 是否响应。
   * @return 是否响应。
   */
  public boolean isNeedRespond() {
    return isNeedRespond;
  }

  /**
   * 设置是否响应。
   * @param isRespond 设置是否响应。
   */
  public void setNeedRespond(boolean isRespond) {
    isNeedRespond = isRespond;
  }

  /**
   * 输出类属性信息。
   * @return 类属性信息
   */
  @Override
  public String toString() {
    String ret = new String();
    // The labels are spelled qulity as written; log readers match these exact strings.
    ret = "qulityEnable: " + isEnable + " qulityAlarmLevel: " + alarmLevel + " isRespond: " + isNeedRespond();
    return ret;
  }

}
