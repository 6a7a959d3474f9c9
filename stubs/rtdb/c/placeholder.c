/*
 * Stand-in for one of the rtdb server's native client libraries (ACE5.6.9_VC9, psNetClient,
 * pSpaceAPI, psAPISDK), which cannot be had here. Empty: it only has to load.
 */
int rtdb_placeholder;
