/*
 * Holds a person's account profile as plain text fields covering identity, referrer, superior,
 * bank card, pickup, activation and status values. Each accessor only reads or writes its own
 * field, and nothing here checks, formats or links one field to another. All fields except
 * erpOnTheJob are Strings that start as null. Status-like values such as BankCardStatus,
 * addressflag or isSetPaymentPassword must therefore be compared as text and null-checked by
 * callers. Many fields keep an upper-case first letter, so a tool reading fields sees names like
 * Phone while one reading accessors sees phone.
 */
package com.obradex.alliance.model;

/**
 * Does not implement Serializable, unlike GoodsMode and MachineModel, so it cannot pass through
 * Java object streams as it stands.
 */
public class LoginModel {
    /**
     * Several fields share one declaration. Each still has its own getter and setter, and none has
     * a starting value.
     */
    private String id, refreePhone, Idcardno, ReadName, bankName, CreateTime, Phone, BankCardStatus, ukey;
    private String takePhone, Grade, bigPosActivationCode, withdrawinfo;
    private String RefreeName;//推荐人名称
    /**
     * Refree and refreePhone are separate fields with separate setters. Writing one never updates
     * the other.
     */
    private String Refree;//推荐人手机号
    private String HigherLevel;//上一等级
    private String IdCardStatus;
    private String CustomerNo;//编号
    private String CustomerName;//名字
    private String bankreadName;//银行卡昵称
    private String bankCardno;//银行卡号
    private String possessTeam;
    private String takeAddress;
    private String takeOperator;
    private String ActivationCode;
    private String ServicePhone;
    private String HigName;//上级姓名
    private String HigPhone;//上级手机号
    private String TakeStatus;//提货卡是否激活
    private String addressflag;//地址状态
    private String bankcardflag;//银行卡状态
    private String bankPhone;//银行银行手机号
    private String CreditCardUrl;
    private String levelEndTime;//传递一级有效日期
    private String RefreeId;
    /**
     * Set to false explicitly, which matches the boolean default. It is the only non-String field
     * and is read through isErpOnTheJob, following bean naming for booleans.
     */
    private boolean erpOnTheJob=false;//保考员工

    public boolean isErpOnTheJob() {
        return erpOnTheJob;
    }

    public void setErpOnTheJob(boolean erpOnTheJob) {
        this.erpOnTheJob = erpOnTheJob;
    }

    public String getRefreeId() {
        return RefreeId;
    }

    /**
     * Capitalised fields are assigned without this, because the lower-case parameter name differs
     * from the field name.
     */
    public void setRefreeId(String refreeId) {
        RefreeId = refreeId;
    }

    /**
     * Returns the flag as text rather than a boolean. Callers must compare string values and allow
     * for null when the field was never set.
     */
    public String getIsSetPaymentPassword() {
        return isSetPaymentPassword;
    }

    public void setIsSetPaymentPassword(String isSetPaymentPassword) {
        this.isSetPaymentPassword = isSetPaymentPassword;
    }

    /**
     * Declared after its accessors. Java lets methods refer to a field declared later in the
     * class.
     */
    private String isSetPaymentPassword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevelEndTime() {
        return levelEndTime;
    }

    public void setLevelEndTime(String levelEndTime) {
        this.levelEndTime = levelEndTime;
    }

    public String getBigPosActivationCode() {
        return bigPosActivationCode;
    }

    public void setBigPosActivationCode(String bigPosActivationCode) {
        this.bigPosActivationCode = bigPosActivationCode;
    }

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    /**
     * ActivationCode and bigPosActivationCode are separate fields. A value set on one is never
     * visible through the other's getter.
     */
    public void setActivationCode(String activationCode) {
        ActivationCode = activationCode;
    }

    public String getWithdrawinfo() {
        return withdrawinfo;
    }

    public void setWithdrawinfo(String withdrawinfo) {
        this.withdrawinfo = withdrawinfo;
    }

    public String getHigName() {
        return HigName;
    }

    public void setHigName(String higName) {
        HigName = higName;
    }

    public String getHigPhone() {
        return HigPhone;
    }

    public void setHigPhone(String higPhone) {
        HigPhone = higPhone;
    }

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        ServicePhone = servicePhone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreditCardUrl() {
        return CreditCardUrl;
    }

    public void setCreditCardUrl(String creditCardUrl) {
        CreditCardUrl = creditCardUrl;
    }


    public String getRefreePhone() {
        return refreePhone;
    }

    public void setRefreePhone(String refreePhone) {
        this.refreePhone = refreePhone;
    }


    public String getIdcardno() {
        return Idcardno;
    }

    public void setIdcardno(String idcardno) {
        Idcardno = idcardno;
    }

    public String getReadName() {
        return ReadName;
    }

    public void setReadName(String readName) {
        ReadName = readName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardStatus() {
        return BankCardStatus;
    }

    public void setBankCardStatus(String bankCardStatus) {
        BankCardStatus = bankCardStatus;
    }

    public String getBankreadName() {
        return bankreadName;
    }

    public void setBankreadName(String bankreadName) {
        this.bankreadName = bankreadName;
    }

    public String getTakeOperator() {
        return takeOperator;
    }

    public void setTakeOperator(String takeOperator) {
        this.takeOperator = takeOperator;
    }

    public String getTakeStatus() {
        return TakeStatus;
    }

    public void setTakeStatus(String takeStatus) {
        TakeStatus = takeStatus;
    }

    public String getBankCardno() {
        return bankCardno;
    }

    public void setBankCardno(String bankCardno) {
        this.bankCardno = bankCardno;
    }

    public String getAddressflag() {
        return addressflag;
    }

    public void setAddressflag(String addressflag) {
        this.addressflag = addressflag;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getTakePhone() {
        return takePhone;
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public String getBankcardflag() {
        return bankcardflag;
    }

    public void setBankcardflag(String bankcardflag) {
        this.bankcardflag = bankcardflag;
    }

    public String getPossessTeam() {
        return possessTeam;
    }

    public void setPossessTeam(String possessTeam) {
        this.possessTeam = possessTeam;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getGrade() {
        return Grade;
    }

    /**
     * Grade is plain text. Ordering grades would need parsing, since text comparison puts "10"
     * before "2".
     */
    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getRefreeName() {
        return RefreeName;
    }

    public void setRefreeName(String refreeName) {
        RefreeName = refreeName;
    }

    public String getHigherLevel() {
        return HigherLevel;
    }

    /**
     * HigherLevel is stored exactly as given and is not computed from Grade.
     */
    public void setHigherLevel(String higherLevel) {
        HigherLevel = higherLevel;
    }

    public String getRefree() {
        return Refree;
    }

    public void setRefree(String refree) {
        Refree = refree;
    }

    public String getIdCardStatus() {
        return IdCardStatus;
    }

    public void setIdCardStatus(String idCardStatus) {
        IdCardStatus = idCardStatus;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * CustomerName is independent of ReadName and bankreadName, and each setter writes only its
     * own field.
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

}
