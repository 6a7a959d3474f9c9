/*
 * Carries the name and description patterns of a point query; TagTreeTest shows ? and * wildcards,
 * and null matching every point.
 */
package solvifen;

/**
 * 点查询过滤条件
 * <p>描述：按点名称和点描述的匹配模式筛选点。</p>
 */
public class PsTagQueryFilter {
	/** 点名称的匹配模式 */
	private String m_tagName;
	/** 点描述的匹配模式 */
	private String m_tagDesc;

	public String getTagName() {
		return m_tagName;
	}

	public void setTagName(String tagName) {
		m_tagName = tagName;
	}

	public String getTagDesc() {
		return m_tagDesc;
	}

	public void setTagDesc(String tagDesc) {
		m_tagDesc = tagDesc;
	}
}
