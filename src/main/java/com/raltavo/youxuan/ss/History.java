/*
 * Maps each search-history keyword to a row of the xUtils "History" table, with the keyword stored
 * in column HistoryName.
 */
package com.raltavo.youxuan.ss;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "History")//表名
public class History {
    /**
     * The database generates the id when a row is saved. The constructors leave it at 0.
     */
    @Column(name = "id",isId =true,autoGen = true)//id列 相当于hasid
    private int id;
    @Column(name = "HistoryName")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public History() {
    }

    public History(String name) {
        this.name = name;

    }

    @Override
    public String toString() {
        return "History{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
