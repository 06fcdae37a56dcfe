/*
 * Entity that keeps the signed-in user's fields as public strings; id stays null until the row is
 * inserted, when the DAO fills it from the row id.
 */
package com.raltavo.youxuan.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, one row in the LOGIN_DAO table.
 */
@Entity
public class LoginDao {
    @Id(autoincrement = true)
    public Long id;
    public String nick;
    public String phone;
    public String inivateCode;
    public String userType;
    public String pid;
    public String token;
    public String userId;
}
