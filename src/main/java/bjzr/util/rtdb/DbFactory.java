package bjzr.util.rtdb;

/**
 * Makes connections to the real-time database.
 */
public interface DbFactory {
	/**
	 * Get an implementation of IConnect.
	 */
	@Deprecated
	IConnect getConnect(); 
	
	/**
	 * Each call returns a new connection object built from the given server and login details.
	 */
	IConnect getConnection(String hostname,int port,String user, String pwd);
}
