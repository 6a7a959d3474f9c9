package ralvorio;

/**
 * 本地库加载类
 */
public class PsLoadLibrary {

	/**
	 * Loads one native library by its short name from java.library.path. A library that cannot be
	 * loaded throws UnsatisfiedLinkError to the caller.
	 * @param libName 库名称，不含前缀和扩展名
	 */
	public static void loadLibrary(String libName) {
		// The platform adds the prefix and extension, as libname.so on Linux or name.dll on
		// Windows.
		System.loadLibrary(libName);
	}
}
