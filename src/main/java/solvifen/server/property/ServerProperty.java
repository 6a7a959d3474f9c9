package solvifen.server.property;

/**
 * 代表服务器属性类。
 */
public class ServerProperty {

  /**服务器状态。*/
  private int status = 0;

  /**服务器名称。*/
  private String serverName = new String();

  /**用户名称。*/
  private String userName = new String();

  /**版本信息。*/
  private double version = 0.0;

  /**子版本信息。*/
  private double subVersion = 0.0;

  /**已运行变量的数量。*/
  private int runingTagCount = 0;

  /**需要保存历史变量的数量。*/
  private int tagSaveHisCount = 0;

  /** 初始化一个新创建的 <code>ServerProperty</code> 对象*/
  public ServerProperty() {
  }

  /**
   * 获取服务器状态
   * @return 服务器状态
   */
  public int getStatus() {
    // Status starts at 0; its codes are not checked here.
    return status;
  }

  /**
   * 设置服务器状态
   * @param status 服务器状态
   */
  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * 获取服务器名称
   * @return 服务器名称
   */
  public String getServerName() {
    return serverName;
  }

  /**
   * 设置服务器名称
   * @param serverName 服务器名称
   */
  public void setServerName(String serverName) {
    // Null is stored as given and prints as "null"; the default is an empty string.
    this.serverName = serverName;
  }

  /**
   * 获取用户名称
   * @return 用户名称
   */
  public String getUserName() {
    return userName;
  }

  /**
   * 设置用户名称
   * @param userName 用户名称
   */
  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * 获取版本号
   * @return 版本号
   */
  public double getVersion() {
    return version;
  }

  /**
   * 设置版本号
   * @param version 版本号
   */
  public void setVersion(double version) {
    // Version and subversion are doubles, so toString prints them with a decimal part, e.g. 0.0.
    this.version = version;
  }

  /**
   * 获取子版本号
   * @return 子版本号
   */
  public double getSubVersion() {
    return subVersion;
  }

  /**
   * 设置子版本号
   * @param subVersion 子版本号
   */
  public void setSubVersion(double subVersion) {
    this.subVersion = subVersion;
  }

  /**
   * 获取运行的变量的数量。
   * @return 运行的变量的数量。
   */
  public int getRuningTagCount() {
    return runingTagCount;
  }

  /**
   * 设置运行的变量数量。
   * @param runingTagCount 运行的变量数量。
   */
  public void setRuningTagCount(int runingTagCount) {
    // Counts are stored as given; negative values are not rejected.
    this.runingTagCount = runingTagCount;
  }

  /**
   * 历史变量数量。
   * @return 历史变量数量
   */
  public double getTagSaveHisCount() {
    // The field is an int but is returned as a double, e.g. 5 comes back as 5.0.
    return tagSaveHisCount;
  }

  /**
   * 设置历史变量数量。
   * @param tagSaveHisCount 历史变量数量。
   */
  public void setTagSaveHisCount(int tagSaveHisCount) {
    this.tagSaveHisCount = tagSaveHisCount;
  }

  /**
   * 输出类属性信息。
   * @return 类属性信息
   */
  @Override
  public String toString() {
    String ret = new String();
    // The history count prints as an int here even though the getter returns a double.
    ret = "status: " + status + " serverName: " + serverName + " userName: " + userName + " version: " + version
        + " subVersion: " + subVersion + " runingTagCount: " + runingTagCount + " tagSaveHisCount: " + tagSaveHisCount;
    return ret;
  }

}
