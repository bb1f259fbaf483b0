/*
 * Maps UserInfoDto objects to and from rows of the USER_INFO_DTO SQLite table for greenDAO's
 * AbstractDao, keyed by the entity's own String id. Properties fixes each field's ordinal and
 * column name, createTable and dropTable run the schema statements, the two bindValues overloads
 * fill statement parameters from an entity, and readKey plus both readEntity overloads rebuild
 * values from a cursor row starting at a column offset. Every one of these works by position, so
 * the column order in Properties, the CREATE TABLE text, the 1-based bind indexes and the 0-based
 * cursor indexes plus offset must stay in step; adding or moving a column means editing all of
 * them together.
 */
package com.telmetro.model.customer.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telmetro.model.customer.domain.UserInfoDto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_DTO".
*/
public class UserInfoDtoDao extends AbstractDao<UserInfoDto, String> {

    /**
     * Same table name that createTable and dropTable quote in their SQL text.
     */
    public static final String TABLENAME = "USER_INFO_DTO";

    /**
     * Properties of entity UserInfoDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor index (offset + 0) used by readKey and readEntity, while
         * bindValues uses index 1 for the same column. The fourth argument true marks it as the
         * primary key; it is the only property with true.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Boolean fields are stored in INTEGER columns as 1 or 0 and read back by testing for a
         * nonzero value.
         */
        public final static Property IsNewRecord = new Property(1, boolean.class, "isNewRecord", false, "IS_NEW_RECORD");
        public final static Property Remarks = new Property(2, String.class, "remarks", false, "REMARKS");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(4, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property UserTelephone = new Property(5, String.class, "userTelephone", false, "USER_TELEPHONE");
        public final static Property UserPwd = new Property(6, String.class, "userPwd", false, "USER_PWD");
        public final static Property UserName = new Property(7, String.class, "userName", false, "USER_NAME");
        public final static Property UserHead = new Property(8, String.class, "userHead", false, "USER_HEAD");
        public final static Property UserBackground = new Property(9, String.class, "userBackground", false, "USER_BACKGROUND");
        public final static Property UserLevel = new Property(10, String.class, "userLevel", false, "USER_LEVEL");
        public final static Property CityCode = new Property(11, String.class, "cityCode", false, "CITY_CODE");
        public final static Property Token = new Property(12, String.class, "token", false, "TOKEN");
        public final static Property OpenId = new Property(13, String.class, "openId", false, "OPEN_ID");
        public final static Property LoginType = new Property(14, String.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Uuid = new Property(15, String.class, "uuid", false, "UUID");
        public final static Property AlipayAccount = new Property(16, String.class, "alipayAccount", false, "ALIPAY_ACCOUNT");
        public final static Property WeixinAccount = new Property(17, String.class, "weixinAccount", false, "WEIXIN_ACCOUNT");
        public final static Property BankAccout = new Property(18, String.class, "bankAccout", false, "BANK_ACCOUT");
        public final static Property IsSign = new Property(19, boolean.class, "isSign", false, "IS_SIGN");
        /**
         * A primitive int, so its column is NOT NULL and it is bound on every write, never
         * skipped.
         */
        public final static Property UserIntegral = new Property(20, int.class, "userIntegral", false, "USER_INTEGRAL");
        public final static Property UserSex = new Property(21, String.class, "userSex", false, "USER_SEX");
        public final static Property UserBirthday = new Property(22, String.class, "userBirthday", false, "USER_BIRTHDAY");
        public final static Property HuanxinId = new Property(23, String.class, "huanxinId", false, "HUANXIN_ID");
        public final static Property CityCodeName = new Property(24, String.class, "cityCodeName", false, "CITY_CODE_NAME");
        public final static Property IsRegister = new Property(25, String.class, "isRegister", false, "IS_REGISTER");
        public final static Property Unionid = new Property(26, String.class, "unionid", false, "UNIONID");
        /**
         * Last property: ordinal 27 maps to cursor offset + 27 and to bind index 28, so the table
         * has 28 columns in all.
         */
        public final static Property SaveTime = new Property(27, long.class, "saveTime", false, "SAVE_TIME");
    }


    /**
     * Builds the DAO from table metadata alone, without a session.
     */
    public UserInfoDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to the base class.
     */
    public UserInfoDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Picks the optional clause, e.g. ifNotExists true yields CREATE TABLE IF NOT EXISTS
        // "USER_INFO_DTO" (...), which does nothing when the table already exists, while false
        // makes SQLite fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID, IS_NEW_RECORD, IS_SIGN, USER_INTEGRAL and SAVE_TIME are NOT NULL; apart from ID
        // these back primitive fields that bindValues binds on every write. The other TEXT columns
        // accept NULL, which is what a skipped string binding leaves. Because ID is NOT NULL, a
        // row can only be stored when the entity has a non-null id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_DTO\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_NEW_RECORD\" INTEGER NOT NULL ," + // 1: isNewRecord
                "\"REMARKS\" TEXT," + // 2: remarks
                "\"CREATE_DATE\" TEXT," + // 3: createDate
                "\"UPDATE_DATE\" TEXT," + // 4: updateDate
                "\"USER_TELEPHONE\" TEXT," + // 5: userTelephone
                "\"USER_PWD\" TEXT," + // 6: userPwd
                "\"USER_NAME\" TEXT," + // 7: userName
                "\"USER_HEAD\" TEXT," + // 8: userHead
                "\"USER_BACKGROUND\" TEXT," + // 9: userBackground
                "\"USER_LEVEL\" TEXT," + // 10: userLevel
                "\"CITY_CODE\" TEXT," + // 11: cityCode
                "\"TOKEN\" TEXT," + // 12: token
                "\"OPEN_ID\" TEXT," + // 13: openId
                "\"LOGIN_TYPE\" TEXT," + // 14: loginType
                "\"UUID\" TEXT," + // 15: uuid
                "\"ALIPAY_ACCOUNT\" TEXT," + // 16: alipayAccount
                "\"WEIXIN_ACCOUNT\" TEXT," + // 17: weixinAccount
                "\"BANK_ACCOUT\" TEXT," + // 18: bankAccout
                "\"IS_SIGN\" INTEGER NOT NULL ," + // 19: isSign
                "\"USER_INTEGRAL\" INTEGER NOT NULL ," + // 20: userIntegral
                "\"USER_SEX\" TEXT," + // 21: userSex
                "\"USER_BIRTHDAY\" TEXT," + // 22: userBirthday
                "\"HUANXIN_ID\" TEXT," + // 23: huanxinId
                "\"CITY_CODE_NAME\" TEXT," + // 24: cityCodeName
                "\"IS_REGISTER\" TEXT," + // 25: isRegister
                "\"UNIONID\" TEXT," + // 26: unionid
                "\"SAVE_TIME\" INTEGER NOT NULL );"); // 27: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "USER_INFO_DTO", which SQLite rejects if
        // the table is absent; true adds IF EXISTS so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_DTO\"";
        db.execSQL(sql);
    }

    /**
     * Writes an entity's fields into greenDAO's statement wrapper for an insert or update. Each
     * parameter index is the Property ordinal plus one, e.g. remarks (ordinal 2) goes to index 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoDto entity) {
        // Statements can be reused across entities; clearing first resets every parameter to NULL,
        // so a field skipped below because it is null stores NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, i.e. NULL, which the NOT NULL primary key column
        // will not accept.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Booleans become 1L for true and 0L for false, matching the getShort(...) != 0 test in
        // readEntity.
        stmt.bindLong(2, entity.getIsNewRecord() ? 1L: 0L);
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(3, remarks);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(5, updateDate);
        }
 
        String userTelephone = entity.getUserTelephone();
        if (userTelephone != null) {
            stmt.bindString(6, userTelephone);
        }
 
        // String fields from here on follow the same rule: bound only when non-null, otherwise
        // left as NULL by clearBindings.
        String userPwd = entity.getUserPwd();
        if (userPwd != null) {
            stmt.bindString(7, userPwd);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(9, userHead);
        }
 
        String userBackground = entity.getUserBackground();
        if (userBackground != null) {
            stmt.bindString(10, userBackground);
        }
 
        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(11, userLevel);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(12, cityCode);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(14, openId);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(15, loginType);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(16, uuid);
        }
 
        String alipayAccount = entity.getAlipayAccount();
        if (alipayAccount != null) {
            stmt.bindString(17, alipayAccount);
        }
 
        String weixinAccount = entity.getWeixinAccount();
        if (weixinAccount != null) {
            stmt.bindString(18, weixinAccount);
        }
 
        String bankAccout = entity.getBankAccout();
        if (bankAccout != null) {
            stmt.bindString(19, bankAccout);
        }
        // isSign is a primitive and so is always bound, as 1L or 0L, like isNewRecord at index 2.
        stmt.bindLong(20, entity.getIsSign() ? 1L: 0L);
        // The int value is widened to long for binding; e.g. 150 binds as 150L and comes back
        // through cursor.getInt.
        stmt.bindLong(21, entity.getUserIntegral());
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(22, userSex);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(23, userBirthday);
        }
 
        String huanxinId = entity.getHuanxinId();
        if (huanxinId != null) {
            stmt.bindString(24, huanxinId);
        }
 
        String cityCodeName = entity.getCityCodeName();
        if (cityCodeName != null) {
            stmt.bindString(25, cityCodeName);
        }
 
        String isRegister = entity.getIsRegister();
        if (isRegister != null) {
            stmt.bindString(26, isRegister);
        }
 
        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(27, unionid);
        }
        // saveTime is bound unconditionally at the last index, 28, filling the NOT NULL SAVE_TIME
        // column.
        stmt.bindLong(28, entity.getSaveTime());
    }

    /**
     * Same binding sequence for Android's own SQLiteStatement; the two overloads must list
     * identical indexes and null checks, or the stored row would differ depending on which
     * statement type the base class hands over.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoDto entity) {
        // Resets all parameters to NULL for the same reason as in the other overload, so null
        // strings skipped below do not keep stale values.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Same 1/0 encoding as the first overload, at parameter index 2.
        stmt.bindLong(2, entity.getIsNewRecord() ? 1L: 0L);
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(3, remarks);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(5, updateDate);
        }
 
        String userTelephone = entity.getUserTelephone();
        if (userTelephone != null) {
            stmt.bindString(6, userTelephone);
        }
 
        String userPwd = entity.getUserPwd();
        if (userPwd != null) {
            stmt.bindString(7, userPwd);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(9, userHead);
        }
 
        String userBackground = entity.getUserBackground();
        if (userBackground != null) {
            stmt.bindString(10, userBackground);
        }
 
        String userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindString(11, userLevel);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(12, cityCode);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(13, token);
        }
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(14, openId);
        }
 
        String loginType = entity.getLoginType();
        if (loginType != null) {
            stmt.bindString(15, loginType);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(16, uuid);
        }
 
        String alipayAccount = entity.getAlipayAccount();
        if (alipayAccount != null) {
            stmt.bindString(17, alipayAccount);
        }
 
        String weixinAccount = entity.getWeixinAccount();
        if (weixinAccount != null) {
            stmt.bindString(18, weixinAccount);
        }
 
        String bankAccout = entity.getBankAccout();
        if (bankAccout != null) {
            stmt.bindString(19, bankAccout);
        }
        // Unconditional binds for the primitive fields, at the same indexes 20 and 21 as in the
        // first overload.
        stmt.bindLong(20, entity.getIsSign() ? 1L: 0L);
        stmt.bindLong(21, entity.getUserIntegral());
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(22, userSex);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(23, userBirthday);
        }
 
        String huanxinId = entity.getHuanxinId();
        if (huanxinId != null) {
            stmt.bindString(24, huanxinId);
        }
 
        String cityCodeName = entity.getCityCodeName();
        if (cityCodeName != null) {
            stmt.bindString(25, cityCodeName);
        }
 
        String isRegister = entity.getIsRegister();
        if (isRegister != null) {
            stmt.bindString(26, isRegister);
        }
 
        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(27, unionid);
        }
        // Final parameter 28, matching SAVE_TIME and Property ordinal 27.
        stmt.bindLong(28, entity.getSaveTime());
    }

    /**
     * Reads only the primary key column, at offset + 0; offset shifts every index, e.g. offset 3
     * reads the id from column 3. A NULL column yields null rather than a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoDto readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally to the UserInfoDto constructor, so their order must
        // match its parameter list exactly. String columns map NULL to null; boolean columns read
        // as getShort(...) != 0, so any nonzero value becomes true; int and long columns are read
        // directly and would give 0 for NULL, which the NOT NULL constraints rule out for rows
        // written by bindValues.
        UserInfoDto entity = new UserInfoDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isNewRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remarks
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // updateDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userTelephone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userPwd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userHead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userBackground
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userLevel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cityCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // openId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // loginType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uuid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // alipayAccount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // weixinAccount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bankAccout
            cursor.getShort(offset + 19) != 0, // isSign
            cursor.getInt(offset + 20), // userIntegral
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userSex
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userBirthday
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // huanxinId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cityCodeName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // isRegister
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // unionid
            cursor.getLong(offset + 27) // saveTime
        );
        // Returns a new instance; the overload below refills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoDto entity, int offset) {
        // Overwrites every field of the given entity from the row at the given offset, using the
        // same index layout and null handling as the constructor-based overload, so the two must
        // change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Nonzero means true, e.g. a stored 1 sets isNewRecord to true and 0 sets it to false.
        entity.setIsNewRecord(cursor.getShort(offset + 1) != 0);
        entity.setRemarks(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserTelephone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserHead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserBackground(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // As with every String column here, a NULL column sets the field to null instead of
        // leaving its old value.
        entity.setToken(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOpenId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLoginType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUuid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAlipayAccount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWeixinAccount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBankAccout(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Read with the same nonzero test used for isNewRecord.
        entity.setIsSign(cursor.getShort(offset + 19) != 0);
        // Read as int to match the int field; values are written by bindValues from the same int.
        entity.setUserIntegral(cursor.getInt(offset + 20));
        entity.setUserSex(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserBirthday(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHuanxinId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCityCodeName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsRegister(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUnionid(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Last column read, offset + 27, which pairs with bind index 28 on write.
        entity.setSaveTime(cursor.getLong(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserInfoDto entity, long rowId) {
        // The key is the String id the entity already carries, so the SQLite rowid produced by the
        // insert is ignored and nothing on the entity changes.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserInfoDto entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfoDto entity) {
        // Reports whether the entity currently carries an id; an entity whose id is null has no
        // key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
