/*
 * Reads one value from a properties resource loaded through this class. It returns an empty string
 * when the key is empty, when the resource is not found, or when the key is absent from the file.
 */
package bjzr.util.rtdb;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 *  读取配置文件类
 *
 *
 */

public class PspaceConfReader
{
	
	private static Logger log=Logger.getLogger(PspaceConfReader.class.getName());
	/**
	 * 功能：根据路径看文件名，读取key的值
	 * @param FilePath 路径String
	 * @param FileName 文件名String
	 * @param key  要读取的键值
	 * @return  PspaceConfReader的值
	 * @throws IOException  
	 */
    public static String doRead(String FilePath,String FileName,String key) throws IOException
    {
	    // A null key throws NullPointerException here instead of returning an empty string.
	    if(key.isEmpty()){
	    	log.warning("输入的关键字值为空");
	    	return "";
	    }
	    
	    InputStream in = PspaceConfReader.class.getResourceAsStream(FileName);
		if (in==null) {
			log.warning("读取配置文件错误");
			return "";
		}
	    
	    Properties p=new Properties();
        p.load(in);
	    in.close();
	    
	    return p.getProperty(key, "");
    }

}
