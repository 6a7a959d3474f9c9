package solvifen.alarm.property;

/** 代表变化率报警。 */
public class ChangeRateAlarm {

  /** rate值。*/
  private double rate;

  /** 是否响应。*/
  private boolean isNeedRespond;

  /** 相邻两次扫描周期。*/
  private int ratePeriod;

  /** 报警等级。*/
  private int alarmLevel = 0;

  /** 初始化一个新创建的 <code>ChangeRateAlarm</code> 对象*/
  public ChangeRateAlarm() {
    // Defaults: rate 0.0, a period of 1 scan and no response; the enable flag starts false from
    // its own initializer.
    rate = 0.0;
    ratePeriod = 1;
    isNeedRespond = false;
  }

  /** 是否使能*/
  private boolean isEnableRateAlarm = false;

  /**
   * 获取rate值
   * @return rate值
   */
  public double getRate() {
    return rate;
  }

  /**
   * 设置rate值。
   * @param rate rate值
  */
  public void setRate(double rate) {
    this.rate = rate;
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
   * @param level 报警等级
   */
  public void setAlarmLevel(int level) {
    alarmLevel = level;
  }

  /**
   * 获取比较周期
   * @return 比较周期
   */
  public int getRatePeriod() {
    return ratePeriod;
  }

  /**
   * 设置比较周期
   * @param rateCircle 比较周期
   */
  public void setRatePeriod(int rateCircle) {
    // Any int is stored as given; zero or negative periods are not rejected here.
    this.ratePeriod = rateCircle;
  }

  /**
   * 是否使能
   * @return 是否使能
   */
  public boolean isEnableRateAlarm() {
    return isEnableRateAlarm;
  }

  /**
   * 设置是否使能
   * @param enable 是否使能
   */
  public void setEnableRateAlarm(boolean enable) {
    isEnableRateAlarm = enable;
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
    // The enable flag comes first in the text; changing the order or labels alters the log output
    // that readers may parse.
    ret = "isEnableRateAlarm:" + isEnableRateAlarm + " rate: " + rate + " alarmLevel: " + alarmLevel + " ratePeriod: "
        + ratePeriod + " isNeedRespond:" + isNeedRespond;
    return ret;
  }
}
