-- MySQL database that ExportPspaceData fills: rtdb points, current values, history and alarms.
CREATE DATABASE IF NOT EXISTS pSpaceData DEFAULT CHARACTER SET utf8mb4;
USE pSpaceData;

CREATE TABLE IF NOT EXISTS point (
  id BIGINT NOT NULL PRIMARY KEY,
  name VARCHAR(255),
  fullName VARCHAR(2048),
  pointType TINYINT,
  parentId BIGINT,
  dataType TINYINT,
  description VARCHAR(1024),
  securityZone BIGINT
);

CREATE TABLE IF NOT EXISTS realDynamicData (
  p_fullName VARCHAR(512) NOT NULL PRIMARY KEY,
  value TEXT,
  dataType TINYINT,
  timeStamp DATETIME(3),
  qualityCode INT,
  changePropsId INT
);

CREATE TABLE IF NOT EXISTS HisDynamicData (
  p_fullName VARCHAR(2048),
  value TEXT,
  dataType TINYINT,
  timeStamp DATETIME(3),
  qualityCode INT,
  changePropsId INT
);

CREATE TABLE IF NOT EXISTS realAlarmData (
  p_fullName VARCHAR(2048),
  alarmId BIGINT,
  pointId BIGINT,
  alarmTopic BIGINT,
  begintime DATETIME(3),
  endtime DATETIME(3),
  alarmValue TEXT,
  alarmLevel TINYINT,
  isAlarmNeedAck BOOLEAN,
  isAlarmHaveAcked BOOLEAN,
  alarmAckedId INT,
  alarmAckTime DATETIME(3),
  alarmAckUserName VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS HisAlarmData LIKE realAlarmData;
