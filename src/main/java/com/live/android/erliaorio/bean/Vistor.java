/*
 * Visitor record with profile text, avatar strings, age, gender, status, id and visit time. Unlike
 * the neighbouring beans it does not implement Serializable, and its numeric accessors box and
 * unbox between primitive fields and Integer.
 */
package com.live.android.erliaorio.bean;

public class Vistor {
    private String about;
    private int age;
    private int gender;
    private String head;
    private String headHD;
    private String name;
    private int status;
    private long uid;
    private String visiTime;

    public String getAbout() {
        return about;
    }

    /**
     * Autoboxes the int field, so the returned Integer is never null and is 0 when unset.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getHeadHD() {
        return headHD;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public String getVisiTime() {
        return visiTime;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException; setGender and setStatus
     * behave the same way.
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadHD(String headHD) {
        this.headHD = headHD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The Integer is unboxed and widened to long, so ids set here must fit in int range and must
     * not be null.
     */
    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setVisiTime(String visiTime) {
        this.visiTime = visiTime;
    }
}
