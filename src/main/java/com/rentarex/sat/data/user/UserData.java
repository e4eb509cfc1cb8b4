/*
 * Plain holder for one user's account fields, carried inside LoginData. Every field except email
 * has a setter. The password setter is named setPsw rather than setPassword, so bean-style tools
 * that look for a setPassword method will not find it.
 */
package com.rentarex.sat.data.user;

//用户信息
public class UserData {
    private String id;
    private String phone;
    private String email;
    private String nickname;
    private String image;
    private String password;
    /**
     * Kept apart from LoginData.isUserExtend; nothing in this class copies one value into the
     * other.
     */
    private int isUserExtend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPassword() {
        return password;
    }

    //保存的密码,与getPassword同一个字段
    public void setPsw(String password) {
        this.password = password;
    }

    public int getIsUserExtend() {
        return isUserExtend;
    }

    public void setIsUserExtend(int isUserExtend) {
        this.isUserExtend = isUserExtend;
    }
}
