/*
 * Stand-in for the rtdb server's native client library libPsJniClient, used here because the real
 * server and its libraries cannot be had. A thin JNI bridge: each native method of
 * ralvorio.PsJniClientInterface that the Java code calls hands its arguments, unchanged, to the
 * static Java method of the same name and signature in rtdbstub.RtdbServer, the in-memory rtdb
 * stand-in.
 */
#include <jni.h>
#include <stdarg.h>

static jclass serverClass;

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
	if (serverClass == NULL) {
		jclass local = (*env)->FindClass(env, "rtdbstub/RtdbServer");
		if (local == NULL)
			return NULL;
		serverClass = (jclass) (*env)->NewGlobalRef(env, local);
	}
	return (*env)->GetStaticMethodID(env, serverClass, name, sig);
}

#define CALL(Type, jtype) \
static jtype call##Type(JNIEnv *env, const char *name, const char *sig, ...) \
{ \
	jmethodID m = method(env, name, sig); \
	va_list ap; \
	jtype ret; \
	if (m == NULL) \
		return (jtype) 0; \
	va_start(ap, sig); \
	ret = (*env)->CallStatic##Type##MethodV(env, serverClass, m, ap); \
	va_end(ap); \
	return ret; \
}

CALL(Int, jint)
CALL(Boolean, jboolean)
CALL(Object, jobject)

static void callVoid(JNIEnv *env, const char *name, const char *sig, ...)
{
	jmethodID m = method(env, name, sig);
	va_list ap;
	if (m == NULL)
		return;
	va_start(ap, sig);
	(*env)->CallStaticVoidMethodV(env, serverClass, m, ap);
	va_end(ap);
}

/*
 * Hands an id or count back through the Integer or Long the caller passed: the stand-in keeps it
 * for this thread, and its field value is set here.
 */
static void setBoxed(JNIEnv *env, jobject box, const char *type)
{
	jmethodID m;
	jfieldID field;
	jlong value;
	if (box == NULL || (*env)->ExceptionCheck(env))
		return;
	m = method(env, "takeBoxedOut", "()J");
	if (m == NULL || (*env)->ExceptionCheck(env))
		return;
	value = (*env)->CallStaticLongMethod(env, serverClass, m);
	if ((*env)->ExceptionCheck(env))
		return;
	field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, box), "value", type);
	if (field == NULL || (*env)->ExceptionCheck(env))
		return;
	if (type[0] == 'I')
		(*env)->SetIntField(env, box, field, (jint) value);
	else
		(*env)->SetLongField(env, box, field, value);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_init_1pspace_1stack(JNIEnv *env, jclass cls)
{
	return callInt(env, "init_pspace_stack", "()I");
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_finalize_1pspace_1stack(JNIEnv *env, jclass cls)
{
	return callInt(env, "finalize_pspace_stack", "()I");
}

JNIEXPORT jintArray JNICALL Java_ralvorio_PsJniClientInterface_connect(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2, jint a3, jint a4)
{
	return (jintArray) callObject(env, "connect", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)[I", a0, a1, a2, a3, a4);
}

JNIEXPORT void JNICALL Java_ralvorio_PsJniClientInterface_disconnect(JNIEnv *env, jclass cls, jint a0)
{
	callVoid(env, "disconnect", "(I)V", a0);
}

JNIEXPORT jboolean JNICALL Java_ralvorio_PsJniClientInterface_isConnect(JNIEnv *env, jclass cls, jint a0)
{
	return callBoolean(env, "isConnect", "(I)Z", a0);
}

JNIEXPORT jboolean JNICALL Java_ralvorio_PsJniClientInterface_isTagExist(JNIEnv *env, jclass cls, jint a0, jstring a1)
{
	return callBoolean(env, "isTagExist", "(ILjava/lang/String;)Z", a0, a1);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_read(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobject a2, jintArray a3)
{
	return callInt(env, "read", "(I[JLralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_write(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbyteArray a2, jintArray a3, jlongArray a4, jintArray a5, jbooleanArray a6, jbyteArray a7, jshortArray a8, jintArray a9, jlongArray a10, jfloatArray a11, jdoubleArray a12, jobjectArray a13)
{
	return callInt(env, "write", "(I[J[B[I[J[I[Z[B[S[I[J[F[D[Ljava/lang/String;)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_readRaw(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlong a2, jlong a3, jint a4, jboolean a5, jobjectArray a6, jintArray a7)
{
	return callInt(env, "readRaw", "(I[JJJIZ[Lralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_readAtTime(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlongArray a2, jobjectArray a3, jintArray a4)
{
	return callInt(env, "readAtTime", "(I[J[J[Lralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_readProcessed(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlong a2, jlong a3, jlong a4, jintArray a5, jobjectArray a6, jintArray a7)
{
	return callInt(env, "readProcessed", "(I[JJJJ[I[Lralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_insertReplace(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbyteArray a2, jintArray a3, jlongArray a4, jintArray a5, jbooleanArray a6, jbyteArray a7, jshortArray a8, jintArray a9, jlongArray a10, jfloatArray a11, jdoubleArray a12, jobjectArray a13)
{
	return callInt(env, "insertReplace", "(I[J[B[I[J[I[Z[B[S[I[J[F[D[Ljava/lang/String;)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleteRaw(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlong a2, jlong a3, jintArray a4)
{
	return callInt(env, "deleteRaw", "(I[JJJ[I)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleteAtTime(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlongArray a2, jintArray a3)
{
	return callInt(env, "deleteAtTime", "(I[J[J[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_createFolderTagList(JNIEnv *env, jclass cls, jint a0, jlong a1, jobjectArray a2, jobjectArray a3, jlongArray a4, jlongArray a5, jintArray a6)
{
	return callInt(env, "createFolderTagList", "(IJ[Ljava/lang/String;[Ljava/lang/String;[J[J[I)I", a0, a1, a2, a3, a4, a5, a6);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_createDataTagList(JNIEnv *env, jclass cls, jint a0, jlong a1, jobjectArray a2, jobjectArray a3, jlongArray a4, jbyteArray a5, jobjectArray a6, jbooleanArray a7, jbooleanArray a8, jshortArray a9, jboolean a10, jlongArray a11, jintArray a12)
{
	return callInt(env, "createDataTagList", "(IJ[Ljava/lang/String;[Ljava/lang/String;[J[B[Lsolvifen/PsVariant;[Z[Z[SZ[J[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagGeneralProperty(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jobjectArray a3, jlongArray a4, jintArray a5)
{
	return callInt(env, "updateTagGeneralProperty", "(I[J[Ljava/lang/String;[Ljava/lang/String;[J[I)I", a0, a1, a2, a3, a4, a5);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagDataProperty(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jbooleanArray a3, jbooleanArray a4, jshortArray a5, jintArray a6)
{
	return callInt(env, "updateTagDataProperty", "(I[J[Lsolvifen/PsVariant;[Z[Z[S[I)I", a0, a1, a2, a3, a4, a5, a6);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagBinaryProperty(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jobjectArray a3, jintArray a4)
{
	return callInt(env, "updateTagBinaryProperty", "(I[J[Ljava/lang/String;[Ljava/lang/String;[I)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagAnalogProperty(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jdoubleArray a2, jdoubleArray a3, jobjectArray a4, jbooleanArray a5, jdoubleArray a6, jintArray a7)
{
	return callInt(env, "updateTagAnalogProperty", "(I[J[D[D[Ljava/lang/String;[Z[D[I)I", a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_moveTag(JNIEnv *env, jclass cls, jint a0, jlong a1, jlong a2)
{
	return callInt(env, "moveTag", "(IJJ)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleteTagList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jintArray a2)
{
	return callInt(env, "deleteTagList", "(I[J[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getChildTagId(JNIEnv *env, jclass cls, jint a0, jlong a1, jlong a2, jobject a3)
{
	return callInt(env, "getChildTagId", "(IJJLsolvifen/PsTagProperty$TagIdList;)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagIdByFullname(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jintArray a3)
{
	return callInt(env, "getTagIdByFullname", "(I[J[Ljava/lang/String;[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagNamebyId(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jintArray a3)
{
	return callInt(env, "getTagNamebyId", "(I[J[Ljava/lang/String;[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagGeneralPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbooleanArray a2, jobjectArray a3, jobjectArray a4, jobjectArray a5, jlongArray a6, jlongArray a7, jintArray a8)
{
	return callInt(env, "getTagGeneralPropertyList", "(I[J[Z[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[J[J[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagDataPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbyteArray a2, jbooleanArray a3, jbooleanArray a4, jshortArray a5, jintArray a6)
{
	return callInt(env, "getTagDataPropertyList", "(I[J[B[Z[Z[S[I)I", a0, a1, a2, a3, a4, a5, a6);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagBinaryPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jobjectArray a3, jintArray a4)
{
	return callInt(env, "getTagBinaryPropertyList", "(I[J[Ljava/lang/String;[Ljava/lang/String;[I)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagAnalogPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jdoubleArray a2, jdoubleArray a3, jobjectArray a4, jbooleanArray a5, jdoubleArray a6, jintArray a7)
{
	return callInt(env, "getTagAnalogPropertyList", "(I[J[D[D[Ljava/lang/String;[Z[D[I)I", a0, a1, a2, a3, a4, a5, a6, a7);
}

JNIEXPORT jstring JNICALL Java_ralvorio_PsJniClientInterface_getStatusDescription(JNIEnv *env, jclass cls, jint a0)
{
	return (jstring) callObject(env, "getStatusDescription", "(I)Ljava/lang/String;", a0);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointPropertyList__I_3J_3B_3Ljava_lang_String_2_3Ljava_lang_String_2_3B_3Ljava_lang_String_2_3J_3J_3I(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbyteArray a2, jobjectArray a3, jobjectArray a4, jbyteArray a5, jobjectArray a6, jlongArray a7, jlongArray a8, jintArray a9)
{
	return callInt(env, "getPointPropertyList", "(I[J[B[Ljava/lang/String;[Ljava/lang/String;[B[Ljava/lang/String;[J[J[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointPropertyList__I_3J_3J_3J_3Z_3J_3J_3J_3J_3J_3B_3Ljava_lang_String_2_3Ljava_lang_String_2_3B_3Ljava_lang_String_2_3Ljava_lang_String_2_3J_3I(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jlongArray a2, jlongArray a3, jbooleanArray a4, jlongArray a5, jlongArray a6, jlongArray a7, jlongArray a8, jlongArray a9, jbyteArray a10, jobjectArray a11, jobjectArray a12, jbyteArray a13, jobjectArray a14, jobjectArray a15, jlongArray a16, jintArray a17)
{
	return callInt(env, "getPointPropertyList", "(I[J[J[J[Z[J[J[J[J[J[B[Ljava/lang/String;[Ljava/lang/String;[B[Ljava/lang/String;[Ljava/lang/String;[J[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagExtendPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jobjectArray a3, jobjectArray a4, jobjectArray a5, jobjectArray a6, jdoubleArray a7, jdoubleArray a8, jdoubleArray a9, jdoubleArray a10, jdoubleArray a11, jintArray a12)
{
	return callInt(env, "getTagExtendPropertyList", "(I[J[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[D[D[D[D[D[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointAnalogPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jbooleanArray a3, jbooleanArray a4, jshortArray a5, jdoubleArray a6, jdoubleArray a7, jobjectArray a8, jbooleanArray a9, jdoubleArray a10, jintArray a11)
{
	return callInt(env, "getPointAnalogPropertyList", "(I[J[Lsolvifen/PsVariant;[Z[Z[S[D[D[Ljava/lang/String;[Z[D[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getAnalogTagAlarmSetting(JNIEnv *env, jclass cls, jint a0, jlong a1, jbooleanArray a2, jobject a3)
{
	return callInt(env, "getAnalogTagAlarmSetting", "(IJ[ZLbjzr/util/rtdb/alarm/property/AnalogAlarmProperty;)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getSwitchTagAlarmSetting(JNIEnv *env, jclass cls, jint a0, jlong a1, jbooleanArray a2, jobject a3, jobject a4)
{
	return callInt(env, "getSwitchTagAlarmSetting", "(IJ[ZLsolvifen/alarm/property/ChangeValueAlarm;Lsolvifen/alarm/property/QualityAlarm;)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getStringTagAlarmSetting(JNIEnv *env, jclass cls, jint a0, jlong a1, jbooleanArray a2, jobject a3)
{
	return callInt(env, "getStringTagAlarmSetting", "(IJ[ZLsolvifen/alarm/property/QualityAlarm;)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointSwitchPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jbooleanArray a3, jbooleanArray a4, jshortArray a5, jobjectArray a6, jobjectArray a7, jintArray a8)
{
	return callInt(env, "getPointSwitchPropertyList", "(I[J[Lsolvifen/PsVariant;[Z[Z[S[Ljava/lang/String;[Ljava/lang/String;[I)I", a0, a1, a2, a3, a4, a5, a6, a7, a8);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointStringPropertyList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jbooleanArray a3, jbooleanArray a4, jshortArray a5, jintArray a6)
{
	return callInt(env, "getPointStringPropertyList", "(I[J[Ljava/lang/String;[Z[Z[S[I)I", a0, a1, a2, a3, a4, a5, a6);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getPointType(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jbyteArray a2, jintArray a3)
{
	return callInt(env, "getPointType", "(I[J[B[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getAllTagId(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "getAllTagId", "(IJLsolvifen/PsTagProperty$TagIdList;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getHisAlarmData(JNIEnv *env, jclass cls, jint a0, jlong a1, jlong a2, jlong a3, jobject a4)
{
	return callInt(env, "getHisAlarmData", "(IJJJLjava/util/ArrayList;)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getRealAlarmData(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "getRealAlarmData", "(IJLjava/util/ArrayList;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagChangeValueAlarmProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "updateTagChangeValueAlarmProperty", "(IJLsolvifen/alarm/property/ChangeValueAlarm;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagAlarmEnable(JNIEnv *env, jclass cls, jint a0, jlong a1, jboolean a2)
{
	return callInt(env, "updateTagAlarmEnable", "(IJZ)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagChangeQualityAlarmProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "updateTagChangeQualityAlarmProperty", "(IJLsolvifen/alarm/property/QualityAlarm;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagOffsetAlarmProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "updateTagOffsetAlarmProperty", "(IJLsolvifen/alarm/property/OffsetAlarm;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagChangeRateAlarmProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2)
{
	return callInt(env, "updateTagChangeRateAlarmProperty", "(IJLsolvifen/alarm/property/ChangeRateAlarm;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateTagLimitValueAlarmProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jdouble a2, jobject a3)
{
	return callInt(env, "updateTagLimitValueAlarmProperty", "(IJDLsolvifen/alarm/property/LimitValueAlarm;)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_updateHistoryProperty(JNIEnv *env, jclass cls, jint a0, jlong a1, jboolean a2, jshort a3, jboolean a4)
{
	return callInt(env, "updateHistoryProperty", "(IJZSZ)I", a0, a1, a2, a3, a4);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getServerProperty(JNIEnv *env, jclass cls, jint a0, jobject a1)
{
	return callInt(env, "getServerProperty", "(ILsolvifen/server/property/ServerProperty;)I", a0, a1);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getServerConnectInfo(JNIEnv *env, jclass cls, jint a0, jobject a1)
{
	return callInt(env, "getServerConnectInfo", "(ILjava/util/ArrayList;)I", a0, a1);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagIdsByQueryFilter(JNIEnv *env, jclass cls, jint a0, jobject a1, jobject a2)
{
	return callInt(env, "getTagIdsByQueryFilter", "(ILsolvifen/PsTagQueryFilter;Lsolvifen/PsTagProperty$TagIdList;)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getTagIdCountByQueryFilter(JNIEnv *env, jclass cls, jint a0, jobject a1, jintArray a2)
{
	return callInt(env, "getTagIdCountByQueryFilter", "(ILsolvifen/PsTagQueryFilter;[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_TagQuery(JNIEnv *env, jclass cls, jint a0, jlong a1, jobject a2, jlong a3, jshortArray a4, jobject a5, jobject a6)
{
	jint ret = callInt(env, "TagQuery", "(IJLsolvifen/PsTagQueryFilter;J[SLjava/lang/Long;Ljava/util/ArrayList;)I", a0, a1, a2, a3, a4, a5, a6);
	setBoxed(env, a5, "J");
	return ret;
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_newTagSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobject a2, jobject a3, jintArray a4)
{
	jint ret = callInt(env, "newTagSubscribe", "(I[JLbjzr/util/rtdb/ITagCallBack;Ljava/lang/Integer;[I)I", a0, a1, a2, a3, a4);
	setBoxed(env, a3, "I");
	return ret;
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_newRealSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobject a2, jobject a3, jintArray a4)
{
	jint ret = callInt(env, "newRealSubscribe", "(I[JLbjzr/util/rtdb/IRealCallBack;Ljava/lang/Integer;[I)I", a0, a1, a2, a3, a4);
	setBoxed(env, a3, "I");
	return ret;
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_newRealSubscribeAndRead(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobject a2, jobject a3, jobject a4, jintArray a5)
{
	jint ret = callInt(env, "newRealSubscribeAndRead", "(I[JLbjzr/util/rtdb/IRealCallBack;Ljava/lang/Integer;Lralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3, a4, a5);
	setBoxed(env, a3, "I");
	return ret;
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_addTags2RealSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jintArray a2)
{
	return callInt(env, "addTags2RealSubscribe", "(I[J[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_addTags2RealSubscribeAndRead(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobject a2, jintArray a3)
{
	return callInt(env, "addTags2RealSubscribeAndRead", "(I[JLralvorio/PsDataValueBuffer;[I)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_addTags2TagSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jintArray a2)
{
	return callInt(env, "addTags2TagSubscribe", "(I[J[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleTags2RealSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jintArray a2)
{
	return callInt(env, "deleTags2RealSubscribe", "(I[J[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleAllTags2Realsubscribe(JNIEnv *env, jclass cls, jint a0)
{
	return callInt(env, "deleAllTags2Realsubscribe", "(I)I", a0);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleRealSubscribe(JNIEnv *env, jclass cls, jint a0, jint a1)
{
	return callInt(env, "deleRealSubscribe", "(II)I", a0, a1);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_copyTags(JNIEnv *env, jclass cls, jint a0, jlong a1, jlong a2, jlongArray a3)
{
	return callInt(env, "copyTags", "(IJJ[J)I", a0, a1, a2, a3);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleTags2TagSubscribe(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jintArray a2)
{
	return callInt(env, "deleTags2TagSubscribe", "(I[J[I)I", a0, a1, a2);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleAllTags2Tagsubscribe(JNIEnv *env, jclass cls, jint a0)
{
	return callInt(env, "deleAllTags2Tagsubscribe", "(I)I", a0);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_deleTagSubscribe(JNIEnv *env, jclass cls, jint a0, jint a1)
{
	return callInt(env, "deleTagSubscribe", "(II)I", a0, a1);
}

JNIEXPORT jint JNICALL Java_ralvorio_PsJniClientInterface_getAnalogTagAlarmSettingList(JNIEnv *env, jclass cls, jint a0, jlongArray a1, jobjectArray a2, jobjectArray a3)
{
	return callInt(env, "getAnalogTagAlarmSettingList", "(I[J[[Z[Lbjzr/util/rtdb/alarm/property/AnalogAlarmProperty;)I", a0, a1, a2, a3);
}
