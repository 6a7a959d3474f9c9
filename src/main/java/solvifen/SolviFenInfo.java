/*
 * Holds a server's connection settings: name, address, credentials and two timeouts. They can be
 * set field by field or through setConnectInfo and setTimeout. The connection monitor passes this
 * object to listener callbacks through getClientInfo.
 */
package solvifen;

public class SolviFenInfo
{
	private String m_name;

	public String getM_name() {
		return m_name;
	}

	public void setM_name(String m_name) {
		this.m_name = m_name;
	}

	public String getM_address() {
		return m_address;
	}

	public void setM_address(String m_address) {
		this.m_address = m_address;
	}

	public String getM_username() {
		return m_username;
	}

	public void setM_username(String m_username) {
		this.m_username = m_username;
	}

	public String getM_password() {
		return m_password;
	}

	public void setM_password(String m_password) {
		this.m_password = m_password;
	}

	public int getM_connectTimeout() {
		return m_connectTimeout;
	}

	public void setM_connectTimeout(int m_connectTimeout) {
		this.m_connectTimeout = m_connectTimeout;
	}

	public int getM_serviceTimeout() {
		return m_serviceTimeout;
	}

	public void setM_serviceTimeout(int m_serviceTimeout) {
		this.m_serviceTimeout = m_serviceTimeout;
	}

	private String m_address;

	private String m_username;

	private String m_password;
	
	private int m_connectTimeout;

	private int m_serviceTimeout;

	/**
	 * Address and credentials start as empty strings, but the name stays null until set. The
	 * timeouts start at 60 and 30, boxed as Integer and then unboxed to int.
	 */
	public SolviFenInfo()
	{
		m_address = new String();
		m_username = new String();
		m_password = new String();
		m_connectTimeout = new Integer(60);
		m_serviceTimeout = new Integer(30);
	}

	/**
	 * Copies the four references with no null or format check.
	 */
	public void setConnectInfo(String name, String address, String username,
			String password)
	{
		m_name = name;
		m_address = address;
		m_username = username;
		m_password = password;
	}

	/**
	 * Sets both timeouts; ignored unless both values are positive.
	 */
	public void setTimeout(int connectTimeout,
			int serviceTimeout)
	{
		// For example, setTimeout(10, 0) leaves 60 and 30 in place, while the setM_ timeout
		// setters skip this check and accept any value.
		if ((connectTimeout <= 0) || (serviceTimeout <= 0))
		{
			return;
		}
		m_connectTimeout = connectTimeout;
		m_serviceTimeout = serviceTimeout;
	}

	public String getName()
	{
		return m_name;
	}

	public String getAddress()
	{
		return m_address;
	}

	public String getUsername()
	{
		return m_username;
	}

	public String getPassword()
	{
		return m_password;
	}

	public int getConnectTimeout()
	{
		return m_connectTimeout;
	}

	public int getServiceTimeout()
	{
		return m_serviceTimeout;
	}
}
