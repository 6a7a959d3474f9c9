package solvifen.server.property;

/**
 * 代表服务器连接属性类。
 */
public class ServerConnectInfo {

  /**用户名称。*/
  private String userName = new String();

  /**客户机名称。*/
  private String clientComputer = new String();

  /**客户机应用名称。*/
  private String clientAppName = new String();

  /**连接超时时间。*/
  private int connectTimeout = 0;

  /**执行超时时间。*/
  private int excuteTimeout = 0;

  /** 初始化一个新创建的 <code>ServerConnectInfo</code> 对象*/
  public ServerConnectInfo() {
  }

  /**
   * 获取用户名称
   * @return 用户名
   */
  public String getUserName() {
    // Strings start empty, not null, but the setters store null as given, so toString then prints
    // "null".
    return userName;
  }

  /**
   * 设置用户名称
   * @param userName 用户名
   */
  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * 获取客户机名称
   * @return 客户机名称
   */
  public String getClientComputer() {
    return clientComputer;
  }

  /**
   * 设置客户机名称
   * @param clientComputer 客户机名称。
   */
  public void setClientComputer(String clientComputer) {
    this.clientComputer = clientComputer;
  }

  /**
   * 获取客户机应用程序名称
   * @return 客户机应用程序名称
   */
  public String getClientAppName() {
    return clientAppName;
  }

  /**
   * 设置 客户机应用程序名称
   * @param clientAppName 客户机应用程序名称
   */
  public void setClientAppName(String clientAppName) {
    this.clientAppName = clientAppName;
  }

  /**
   * 获取连接超时时间
   * @return 连接超时时间
   */
  public int getConnectTimeout() {
    return connectTimeout;
  }

  /**
   * 设置连接超时时间
   * @param connectTimeout 连接超时时间
   */
  public void setConnectTimeout(int connectTimeout) {
    // The unit is not set here; zero, the default, is stored and passed on unchanged.
    this.connectTimeout = connectTimeout;
  }

  /**
   * 获取执行超时时间
   * @return 获取执行超时时间
   */
  public int getExcuteTimeout() {
    return excuteTimeout;
  }

  /**
   * 设置执行超时时间
   * @param excuteTimeout 执行超时时间
   */
  public void setExcuteTimeout(int excuteTimeout) {
    // The name is spelled excute; the getter, setter and toString label all share this spelling.
    this.excuteTimeout = excuteTimeout;
  }

  /**
   * 输出类属性信息。
   * @return 类属性信息
   */
  @Override
  public String toString() {
    String ret = new String();
    // Each field is printed with its own label, in declaration order.
    ret = "userName: " + userName + " clientComputer: " + clientComputer + " clientAppName: " + clientAppName
        + " connectTimeout: " + connectTimeout + " excuteTimeout: " + excuteTimeout;
    return ret;
  }
}
