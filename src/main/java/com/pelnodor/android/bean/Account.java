package com.pelnodor.android.bean;

public class Account {

    private String id;
    private String token;
    private String phone;
    private String realName;
    private String email;

    /**
     * Copies every field of the given account into this one. A null account leaves this unchanged.
     */
    public void from(Account account) {
        if (account == null) {
            return;
        }
        this.id = account.id;
        this.token = account.token;
        this.phone = account.phone;
        this.realName = account.realName;
        this.email = account.email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
