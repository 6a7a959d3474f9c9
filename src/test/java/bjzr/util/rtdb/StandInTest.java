package bjzr.util.rtdb;

import org.junit.After;
import org.junit.Before;

import rtdbstub.RtdbServer;
import solvifen.PsVariant;
import solvifen.SolviFen;
import solvifen.SolviFenInfo;

/**
 * Base of the tests on the rtdb stand-in: an emptied server and one connection opened as a user
 * opens it, with the account of config.properties.
 */
public abstract class StandInTest {
	protected static final String HOST = "localhost";
	protected static final int PORT = 8200;
	protected static final String USER = "admin";
	protected static final String PASSWORD = "admin123";

	protected IConnect conn;

	@Before
	public void openConnection() {
		// The server is emptied before every test so that point ids and lists start fresh; several
		// tests compare the complete list from getAllPointID.
		RtdbServer.reset();
		conn = DbFactoryImpl.getInstance().getConnection(HOST, PORT, USER, PASSWORD);
	}

	@After
	public void closeConnection() {
		conn.close();
	}

	/** A connected SolviFen, for the jobs that only it offers. */
	protected static SolviFen client() {
		SolviFen client = new SolviFen();
		SolviFenInfo info = new SolviFenInfo();
		info.setConnectInfo("", HOST + ":" + PORT, USER, PASSWORD);
		client.connect(info);
		return client;
	}

	/**
	 * Returns the id set by createPoint; the status of createPoint is not checked here.
	 */
	protected long folder(long parentId, String name) {
		PointNode node = new PointNode(parentId, name);
		conn.createPoint(node);
		return node.getId();
	}

	/**
	 * Points made here are doubles with a max range of 100, which TagTreeTest reads back.
	 */
	protected long analog(long parentId, String name, boolean saveHistory) {
		return analog(parentId, name, saveHistory, "");
	}

	protected long analog(long parentId, String name, boolean saveHistory, String description) {
		PointAnalog point = new PointAnalog(parentId, name, PsVariant.PsValueType.DOUBLE_TYPE);
		point.setSaveHistory(saveHistory);
		point.setDescription(description);
		point.setMaxRange(100);
		conn.createPoint(point);
		return point.getId();
	}
}
