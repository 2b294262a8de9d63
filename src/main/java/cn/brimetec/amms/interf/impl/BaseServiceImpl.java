/*
 * Gives each service an xUtils DbManager for the database named amms at schema version 2.
 * Subclasses reach it through the protected db field, and saveOrUpdate turns DbException into a
 * false result.
 */
package cn.brimetec.amms.interf.impl;

import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.interf.BaseServiceI;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class BaseServiceImpl implements BaseServiceI {

    protected DbManager.DaoConfig daoConfig;
    protected DbManager db;

    public BaseServiceImpl() {
        // The upgrade listener adds the Company column to the LoginEntity table. It does not look
        // at oldVersion, so it runs on every version change, and a failure such as an already
        // existing column is only printed.
        daoConfig = new DbManager.DaoConfig()
                .setDbName("amms")
                .setDbVersion(2)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    //数据库升级帮助类
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        try {
                            //添加列
                            db.addColumn(LoginEntity.class, "Company");
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Runs in the constructor, so every new service instance asks xUtils for a manager built
        // from this config.
        db = x.getDb(daoConfig);
    }

    @Override
    public DbManager getDbManager() {
        return db;
    }

    @Override
    public boolean saveOrUpdate(Object object) {
        try {
            db.saveOrUpdate(object);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return false;
    }
}
