/*
 * Eager singleton factory: getInstance returns the one instance built at class load, and each
 * getConnect or getConnection call returns a new IConnectImpl.
 */
package bjzr.util.rtdb;

public class DbFactoryImpl implements DbFactory{
	
	private static DbFactoryImpl instance = new DbFactoryImpl();

	private DbFactoryImpl(){
	}
	
	public static DbFactoryImpl getInstance(){
		return instance;
	}
	
	
	@Override
	@Deprecated
	public IConnect getConnect() {		
		return new IConnectImpl();
	}
	
	@Override
	public IConnect getConnection(String hostname,int port,String user, String pwd) {		
		return  new IConnectImpl(hostname,port,user, pwd);
	}
	
	
}
