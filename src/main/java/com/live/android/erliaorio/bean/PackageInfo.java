/*
 * Serializable holder of seven string values whose names point to an order and payment: an app id,
 * an amount, an order number, an original id, a payee name, a product name and a transaction
 * number. It has only getters and setters and no logic.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class PackageInfo implements Serializable {

    private String app_id;
    /**
     * The amount is kept as a string like every other field. No numeric parsing, rounding or
     * validation happens here.
     */
    private String order_amout;
    private String order_no;
    private String original_id;
    private String payee_name;
    private String product_name;
    /**
     * Each field starts as null until its setter is called or a mapper fills it.
     */
    private String trx_no;

    public String getApp_id() {
        return this.app_id;
    }

    public String getOrder_amout() {
        return this.order_amout;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    public String getOriginal_id() {
        return this.original_id;
    }

    public String getPayee_name() {
        return this.payee_name;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getTrx_no() {
        return this.trx_no;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setOrder_amout(String order_amout) {
        this.order_amout = order_amout;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOriginal_id(String original_id) {
        this.original_id = original_id;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setTrx_no(String trx_no) {
        this.trx_no = trx_no;
    }
}
