package cn.brimetec.amms.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "LoginEntity")
public class LoginEntity{

    @Column(autoGen = false, isId = true, name = "PersonID")
    private String PersonID;
    private boolean IsLogin;

    @Column(name = "LoginInfo")
    private String LoginInfo;
    @Column(name = "Code")
    private String Code;
    @Column(name = "Caccountid")
    private String Caccountid;
    @Column(name = "Cempname")
    private String Cempname;
    @Column(name = "Company")
    private String Company;

    public void setPersonID(String PersonID) {
        this.PersonID = PersonID;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public void setLoginInfo(String LoginInfo) {
        this.LoginInfo = LoginInfo;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCaccountid(String Caccountid) {
        this.Caccountid = Caccountid;
    }

    public void setCempname(String Cempname) {
        this.Cempname = Cempname;
    }

    public String getPersonID() {
        return PersonID;
    }

    public boolean getIsLogin() {
        return IsLogin;
    }

    public String getLoginInfo() {
        return LoginInfo;
    }

    public String getCode() {
        return Code;
    }

    public String getCaccountid() {
        return Caccountid;
    }

    public String getCempname() {
        return Cempname;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    /**
     * Enum.valueOf needs an exact constant name: "生活电器" gives CompanyEnum.生活电器, any other text
     * throws IllegalArgumentException, and a null Company throws NullPointerException.
     */
    public CompanyEnum getCompanyEnum(){
        return CompanyEnum.valueOf(Company);
    }
}
