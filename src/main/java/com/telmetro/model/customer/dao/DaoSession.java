/*
 * Sets up the single UserInfoDtoDao for a database session and registers it against UserInfoDto,
 * so the session's generic entity operations reach it. clear empties that DAO's identity scope
 * cache.
 */
package com.telmetro.model.customer.dao;

import com.telmetro.model.customer.domain.UserInfoDto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final UserInfoDtoDao userInfoDtoDao;

    private final DaoConfig userInfoDtoDaoConfig;

    /**
     * Cloning gives this session its own config, so its identity scope is not shared with other
     * sessions built from the same map. The map must contain UserInfoDtoDao.class, or the clone
     * call throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // 获取 UserInfoDtoDao 对应的 DaoConfig 配置
        userInfoDtoDaoConfig = daoConfigMap.get (UserInfoDtoDao.class).clone ();
        // 按给定类型初始化 identity scope
        userInfoDtoDaoConfig.initIdentityScope (type);
        //获取 UserInfoDtoDao 实例
        userInfoDtoDao = new UserInfoDtoDao (userInfoDtoDaoConfig, this);
        //注册 UserInfoDtoDao ,传入 UserInfoDto 实体类
        registerDao (UserInfoDto.class, userInfoDtoDao);
    }

    public void clear() {
        userInfoDtoDaoConfig.clearIdentityScope ();
    }

    public UserInfoDtoDao getUserInfoDtoDao() {
        return userInfoDtoDao;
    }
}
