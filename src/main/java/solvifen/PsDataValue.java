/*
 * Bundles one reading's variant value, quality and timestamp. The getM_ accessors and the shorter
 * value, quality and timestamp methods return the same fields.
 */
package solvifen;

import java.util.Date;

public class PsDataValue
{

	public PsDataValue(PsVariant value, PsQuality quality,
			Date timestamp)
	{
		m_value = value;
		m_quality = quality;
		m_timestamp = timestamp;
	}

	public PsVariant getM_value() {
		return m_value;
	}

	public void setM_value(PsVariant m_value) {
		this.m_value = m_value;
	}

	public PsQuality getM_quality() {
		return m_quality;
	}

	public void setM_quality(PsQuality m_quality) {
		this.m_quality = m_quality;
	}

	public Date getM_timestamp() {
		return m_timestamp;
	}

	public void setM_timestamp(Date m_timestamp) {
		this.m_timestamp = m_timestamp;
	}

	private PsVariant                    m_value;

	private PsQuality                    m_quality;

	private Date                         m_timestamp;

	public PsDataValue()
	{
		m_value     = new PsVariant();
		m_quality   = new PsQuality(PsQuality.QualityCode.GOOD);
		// Epoch time, not null, so a default-built value prints a real date rather than the
		// server-time label.
		m_timestamp = new Date(0);
	}

	public PsVariant value()
	{
		return m_value;
	}

	public PsQuality quality()
	{
		return m_quality;
	}

	/**
	 * @return the timestamp; null means the server's current system time
	 */
	public Date timestamp()
	{
		return m_timestamp;
	}
	
	/**
	 * Joins fixed labels with the value, quality and timestamp text. A null value or quality here
	 * would throw NullPointerException, while a null timestamp gets its own label.
	 */
	public String toString(){ 
		String ret  = "\u503c\uff1a";
		ret += m_value.toString();
		ret += "  \u8d28\u91cf\u6233\uff1a";
		ret += m_quality.toString();
		ret += "  \u65f6\u95f4\u6233\uff1a";
		if(m_timestamp == null){
			ret += "\u5f53\u524d\u670d\u52a1\u5668\u7cfb\u7edf\u65f6\u95f4";
		}else{
			ret += m_timestamp.toString();
		}
		
		return ret;
	}
}
