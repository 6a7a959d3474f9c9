/*
 * Converts between an array of PsDataValue objects and a columnar form. The columnar form has
 * three per-entry arrays (type code, quality code, timestamp in milliseconds) and one compact
 * array per value kind, which holds only that kind's values in the order their entries appear. The
 * array constructor or setBuffer fills the fields. getDataValues and toString then walk
 * m_dataTypes from start to end with one cursor per kind, so the n-th entry of a kind reads slot n
 * of that kind's array. Reordering m_dataTypes without reordering the value arrays pairs values
 * with the wrong entries.
 */
package ralvorio;

import java.util.Date;

import solvifen.PsDataValue;
import solvifen.PsQuality;
import solvifen.PsVariant;
import solvifen.PsVariant.PsValueType;

/**
 * 实时数据库用来交换DataValue数据的缓冲区，本类将不给用户使用。
 */
public class PsDataValueBuffer {
  /**
   * 变量的数据类型。
   * 0 空，1 布尔，2/3 字节，4/5 短整型，6/7 整型，8/9 长整型，10 浮点，11 双精度，12 时间，13 字符串。
   */
  public byte[] m_dataTypes;

  /** 布尔型的缓存。 */
  public boolean[] m_booleanValues;

  /** 字节型的缓存。 */
  public byte[] m_byteValues;

  /** 短整型的缓存。 */
  public short[] m_shortValues;

  /** 整型的缓存。 */
  public int[] m_intValues;

  /** 长整型的缓存。 */
  public long[] m_longValues;

  /** 浮点型的缓存。 */
  public float[] m_floatValues;

  /** 双精度浮点的缓存。 */
  public double[] m_doubleValues;

  /** 字符串型的缓存。 */
  public String[] m_stringValues;

  /** 质量戳的缓存。 */
  public int[] m_qualitys;

  /** 时间戳的缓存。 */
  public long[] m_timeStamps;

  /** 仅供数据库底层使用的构造方法，客户不要调用。 */
  public PsDataValueBuffer() {
    // Every field starts null, so getDataValues on this object returns an empty array until
    // setBuffer supplies arrays.
    m_dataTypes = null;
    m_booleanValues = null;
    m_byteValues = null;
    m_shortValues = null;
    m_intValues = null;
    m_longValues = null;
    m_floatValues = null;
    m_doubleValues = null;
    m_stringValues = null;
    m_qualitys = null;
    m_timeStamps = null;
  }

  /** 仅供数据库底层使用的构造方法，客户不要调用。 */
  public PsDataValueBuffer(PsDataValue[] datavalues) {
    // A null or empty input leaves every field null, and getDataValues then returns an empty
    // array.
    if (datavalues == null || datavalues.length == 0) {
      return;
    }

    // Two passes are made: the first counts the entries of each kind so each value array can be
    // sized exactly, and the second copies the values.
    int boolCount = 0;
    int byteCount = 0;
    int shortCount = 0;
    int intCount = 0;
    int longCount = 0;
    int floatCount = 0;
    int doubleCount = 0;
    int stringCount = 0;

    int length = datavalues.length;

    // These three arrays are indexed by entry position, unlike the value arrays, which are indexed
    // by position within their kind.
    m_dataTypes = new byte[length];
    m_qualitys = new int[length];
    m_timeStamps = new long[length];

    for (int i = 0; i < length; i++) {
      // A null entry keeps quality 0 and timestamp 0 from the fresh arrays, and getDataValues
      // rebuilds it as an empty variant with that quality and a Date of 0 milliseconds.
      if (datavalues[i] == null) {
        m_dataTypes[i] = PsValueType.NULL_TYPE;
        continue;
      }
      // A value whose type is 0 or unknown is counted in no typed array; a time value (12) goes
      // with the long values.
      byte dataType = datavalues[i].value().dataType();

      m_dataTypes[i] = dataType;

      m_qualitys[i] = datavalues[i].quality().qualityCode();

      // A missing timestamp is stored as 0, so after a round trip it comes back as new Date(0),
      // not null.
      if (datavalues[i].timestamp() == null) {
        m_timeStamps[i] = 0;
      } else {
        m_timeStamps[i] = datavalues[i].timestamp().getTime();
      }

      // Signed and unsigned codes of the same width share one value array; only m_dataTypes keeps
      // the exact code.
      if (PsValueType.BOOLEAN_TYPE == dataType) {
        boolCount++;
      } else if (PsValueType.INT_TYPE == dataType
          || PsValueType.UINT_TYPE == dataType) {
        intCount++;
      } else if (PsValueType.FLOAT_TYPE == dataType) {
        floatCount++;
      } else if (PsValueType.DOUBLE_TYPE == dataType) {
        doubleCount++;
      } else if (PsValueType.STRING_TYPE == dataType) {
        stringCount++;
      } else if (PsValueType.BYTE_TYPE == dataType
          || PsValueType.SBYTE_TYPE == dataType) {
        byteCount++;
      } else if (PsValueType.SHORT_TYPE == dataType
          || PsValueType.USHORT_TYPE == dataType) {
        shortCount++;
      } else if (PsValueType.LONG_TYPE == dataType || PsValueType.ULONG_TYPE == dataType || PsValueType.PSDATATYPE_TIME == dataType) {
        longCount++;
      }
    }

    // A kind with no entries gets a null array rather than an empty one; for a buffer built here,
    // readers index an array only when an entry of that kind exists.
    if (boolCount == 0) {
      m_booleanValues = null;
    } else {
      m_booleanValues = new boolean[boolCount];
    }

    if (byteCount == 0) {
      m_byteValues = null;
    } else {
      m_byteValues = new byte[byteCount];
    }

    if (shortCount == 0) {
      m_shortValues = null;
    } else {
      m_shortValues = new short[shortCount];
    }

    if (intCount == 0) {
      m_intValues = null;
    } else {
      m_intValues = new int[intCount];
    }

    if (longCount == 0) {
      m_longValues = null;
    } else {
      m_longValues = new long[longCount];
    }

    if (floatCount == 0) {
      m_floatValues = null;
    } else {
      m_floatValues = new float[floatCount];
    }

    if (doubleCount == 0) {
      m_doubleValues = null;
    } else {
      m_doubleValues = new double[doubleCount];
    }

    if (stringCount == 0) {
      m_stringValues = null;
    } else {
      m_stringValues = new String[stringCount];
    }

    // The counts are reset so they can be reused as write cursors. Example: for types double,
    // boolean, double the first pass gave doubleCount 2 and boolCount 1. Entry 0 then goes to
    // m_doubleValues[0], entry 1 to m_booleanValues[0] and entry 2 to m_doubleValues[1].
    boolCount = 0;
    byteCount = 0;
    shortCount = 0;
    intCount = 0;
    longCount = 0;
    floatCount = 0;
    doubleCount = 0;
    stringCount = 0;

    // These branches must match those of the counting loop, or a cursor runs past its array and
    // throws ArrayIndexOutOfBoundsException.
    for (int j = 0; j < length; j++) {
      if (PsValueType.BOOLEAN_TYPE == m_dataTypes[j]) {
        m_booleanValues[boolCount] = datavalues[j].value().booleanValue();
        boolCount++;
      } else if (PsValueType.INT_TYPE == m_dataTypes[j]
          || PsValueType.UINT_TYPE == m_dataTypes[j]) {
        m_intValues[intCount] = datavalues[j].value().intValue();
        intCount++;
      } else if (PsValueType.FLOAT_TYPE == m_dataTypes[j]) {
        m_floatValues[floatCount] = datavalues[j].value().floatValue();
        floatCount++;
      } else if (PsValueType.DOUBLE_TYPE == m_dataTypes[j]) {
        m_doubleValues[doubleCount] = datavalues[j].value().doubleValue();
        doubleCount++;
      } else if (PsValueType.STRING_TYPE == m_dataTypes[j]) {
        m_stringValues[stringCount] = datavalues[j].value().stringValue();
        stringCount++;
      } else if (PsValueType.BYTE_TYPE == m_dataTypes[j]
          || PsValueType.SBYTE_TYPE == m_dataTypes[j]) {
        m_byteValues[byteCount] = datavalues[j].value().byteValue();
        byteCount++;
      } else if (PsValueType.SHORT_TYPE == m_dataTypes[j]
          || PsValueType.USHORT_TYPE == m_dataTypes[j]) {
        m_shortValues[shortCount] = datavalues[j].value().shortValue();
        shortCount++;
      } else if (PsValueType.LONG_TYPE == m_dataTypes[j] || PsValueType.ULONG_TYPE == m_dataTypes[j]) {
        m_longValues[longCount] = datavalues[j].value().longValue();
        longCount++;
      } else if (PsValueType.PSDATATYPE_TIME == m_dataTypes[j]) {
        // The raw value of a time entry is cast to Long and unboxed, so its variant must hold a
        // non-null Long or this line throws.
        m_longValues[longCount] = (Long) datavalues[j].value().dataValue();
        longCount++;
      }
    }
  }

  /** 仅供数据库底层使用的方法，客户不要调用。 */
  public void setBuffer(byte[] dataTypes, int[] qualitys, long[] timestamps, boolean[] booleanValues,
      byte[] byteValues, short[] shortValues, int[] intValues, long[] longValues, float[] floatValues,
      double[] doubleValues, String[] stringValues) {
    // The arrays are kept as given, with no check. m_qualitys and m_timeStamps need at least as
    // many elements as dataTypes, and each value array needs at least as many elements as there
    // are entries of its kind.
    m_dataTypes = dataTypes;
    m_qualitys = qualitys;
    m_timeStamps = timestamps;
    m_booleanValues = booleanValues;
    m_byteValues = byteValues;
    m_shortValues = shortValues;
    m_intValues = intValues;
    m_longValues = longValues;
    m_floatValues = floatValues;
    m_doubleValues = doubleValues;
    m_stringValues = stringValues;
  }

  /** 仅供数据库底层使用的方法，客户不要调用。 */
  public PsDataValue[] getDataValues() {
    // Null type codes mean nothing was loaded, and an empty array is returned rather than null.
    if (m_dataTypes == null) {
      return new PsDataValue[0];
    }

    int length = m_dataTypes.length;
    PsDataValue[] dataValues = new PsDataValue[length];

    int boolCount = 0;
    int byteCount = 0;
    int shortCount = 0;
    int intCount = 0;
    int longCount = 0;
    int floatCount = 0;
    int doubleCount = 0;
    int stringCount = 0;

    // Each entry takes its quality and timestamp by its own index and its value from the next
    // unread slot of its kind's array.
    for (int i = 0; i < length; i++) {
      if (PsValueType.BOOLEAN_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_booleanValues[boolCount]), new PsQuality(m_qualitys[i]),
            new Date(m_timeStamps[i]));
        boolCount++;
      } else if (PsValueType.INT_TYPE == m_dataTypes[i]
          || PsValueType.UINT_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_intValues[intCount]), new PsQuality(m_qualitys[i]), new Date(
            m_timeStamps[i]));
        intCount++;
      } else if (PsValueType.FLOAT_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_floatValues[floatCount]), new PsQuality(m_qualitys[i]),
            new Date(m_timeStamps[i]));
        floatCount++;
      } else if (PsValueType.DOUBLE_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_doubleValues[doubleCount]), new PsQuality(m_qualitys[i]),
            new Date(m_timeStamps[i]));
        doubleCount++;
      } else if (PsValueType.STRING_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_stringValues[stringCount]), new PsQuality(m_qualitys[i]),
            new Date(m_timeStamps[i]));
        stringCount++;
      } else if (m_dataTypes[i] == PsValueType.NULL_TYPE) {
        // An empty entry consumes no value slot, so no cursor moves here.
        dataValues[i] = new PsDataValue(new PsVariant(), new PsQuality(m_qualitys[i]), new Date(m_timeStamps[i]));

      } else if (PsValueType.BYTE_TYPE == m_dataTypes[i]
          || PsValueType.SBYTE_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_byteValues[byteCount]), new PsQuality(m_qualitys[i]), new Date(
            m_timeStamps[i]));
        byteCount++;
      } else if (PsValueType.SHORT_TYPE == m_dataTypes[i]
          || PsValueType.USHORT_TYPE == m_dataTypes[i]) {
        dataValues[i] = new PsDataValue(new PsVariant(m_shortValues[shortCount]), new PsQuality(m_qualitys[i]),
            new Date(m_timeStamps[i]));
        shortCount++;
      } else if (PsValueType.LONG_TYPE == m_dataTypes[i] || PsValueType.ULONG_TYPE == m_dataTypes[i] || PsValueType.PSDATATYPE_TIME == m_dataTypes[i]) {
        // Long, unsigned long and time entries share one cursor, matching the single sequence the
        // constructor wrote them in.
        dataValues[i] = new PsDataValue(new PsVariant(m_longValues[longCount]), new PsQuality(m_qualitys[i]), new Date(
            m_timeStamps[i]));
        // A time value is carried as a long but keeps its own type code.
        if (PsValueType.PSDATATYPE_TIME == m_dataTypes[i])
          dataValues[i].value().setM_dataType(PsValueType.PSDATATYPE_TIME);
        longCount++;
      }
    }

    // An entry whose type code matches no branch is left as a null element in the result.
    return dataValues;
  }

  /**
   * Lists only the values, one per entry and each followed by a space, using the same per-kind
   * cursors as getDataValues. Quality and timestamp are left out, and an empty entry prints as
   * "Empty ".
   */
  @Override
  public String toString() {
    String ret = new String();

    int length = m_dataTypes.length;
    int boolCount = 0;
    int byteCount = 0;
    int shortCount = 0;
    int intCount = 0;
    int longCount = 0;
    int floatCount = 0;
    int doubleCount = 0;
    int stringCount = 0;

    for (int i = 0; i < length; i++) {
      if (PsValueType.BOOLEAN_TYPE == m_dataTypes[i]) {
        ret += m_booleanValues[boolCount];
        ret += " ";
        boolCount++;
      } else if (PsValueType.INT_TYPE == m_dataTypes[i]
          || PsValueType.UINT_TYPE == m_dataTypes[i]) {
        ret += m_intValues[intCount];
        ret += " ";
        intCount++;
      } else if (PsValueType.FLOAT_TYPE == m_dataTypes[i]) {
        ret += m_floatValues[floatCount];
        ret += " ";
        floatCount++;
      } else if (PsValueType.DOUBLE_TYPE == m_dataTypes[i]) {
        ret += m_doubleValues[doubleCount];
        ret += " ";
        doubleCount++;
      } else if (PsValueType.STRING_TYPE == m_dataTypes[i]) {
        ret += m_stringValues[stringCount];
        ret += " ";
        stringCount++;
      } else if (m_dataTypes[i] == PsValueType.NULL_TYPE) {
        ret += "Empty ";

      } else if (PsValueType.BYTE_TYPE == m_dataTypes[i]
          || PsValueType.SBYTE_TYPE == m_dataTypes[i]) {
        ret += m_byteValues[byteCount];
        ret += " ";
        byteCount++;
      } else if (PsValueType.SHORT_TYPE == m_dataTypes[i]
          || PsValueType.USHORT_TYPE == m_dataTypes[i]) {
        ret += m_shortValues[shortCount];
        ret += " ";
        shortCount++;
      } else if (PsValueType.LONG_TYPE == m_dataTypes[i] || PsValueType.ULONG_TYPE == m_dataTypes[i] || PsValueType.PSDATATYPE_TIME == m_dataTypes[i]) {
        ret += m_longValues[longCount];
        ret += " ";
        longCount++;
      }
    }

    // For types int, empty, string holding 5 and "a", the result is "5 Empty a " with a trailing
    // space.
    return ret;
  }
}
