/*
 * Wraps an array of data values and stores the caller's array as is.
 */
package solvifen;

public class PsHistoryDataValue {
	private PsDataValue[] m_dataValues;

	public PsDataValue[] getM_dataValues() {
		return m_dataValues;
	}

	public void setM_dataValues(PsDataValue[] m_dataValues) {
		this.m_dataValues = m_dataValues;
	}

	public PsHistoryDataValue(){
		m_dataValues = null;
	}
	public PsHistoryDataValue(PsDataValue[] dataValues){
		m_dataValues = dataValues;
	}
	/**
	 * Unlike getM_dataValues, this never returns null: an unset array yields a fresh empty one.
	 */
	public PsDataValue[] getDataValues(){
		if(m_dataValues == null){
			return new PsDataValue[0];
		}
		else return m_dataValues;
	}
}
