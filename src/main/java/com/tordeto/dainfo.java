/*
 * Holds fixed configuration strings: an allowed run count and a list of start timestamps in
 * "yyyy-MM-dd HH:mm:ss" form, each exposed by a getter.
 */
package com.tordeto;

public class dainfo {
    //允许的运行次数与起始日期
    private String runcount=new String("1");
    /**
     * This must match "yyyy-MM-dd HH:mm:ss" for adinterface to parse it; a mismatch makes its
     * public methods return early.
     */
    private String rundate=new String("1900-01-01 00:00:00");
  
    //各项功能的起始日期
    private String rundatekgts=new String("1900-01-01 00:00:00");
    private String rundatehzcp=new String("1900-01-01 00:00:00");
    private String rundatehzkj=new String("1900-01-01 00:00:00");
    private String rundatehzbl=new String("1900-01-01 00:00:00");
    private String rundateqscp=new String("1900-01-01 00:00:00");
    private String rundateqsexit=new String("1900-01-01 00:00:00");
    private String rundatejfts=new String("1900-01-01 00:00:00");
    private String rundatejfcp=new String("1900-01-01 00:00:00");
    private String rundatedjcp=new String("1900-01-01 00:00:00");
    private String rundatefwcp=new String("1900-01-01 00:00:00");
    private String rundatehztt=new String("1900-01-01 00:00:00");
    private String rundatejzzh=new String("1900-01-01 00:00:00");
   
    public String getrundate() { return rundate; }
    
    public String getrundatekgts() { return rundatekgts; }
    
    public String getrundatehzcp() { return rundatehzcp; }
    
    public String getrundatehzkj() { return rundatehzkj; }
    
    public String getrundatehzbl() { return rundatehzbl; }
    
    public String getrundateqscp() { return rundateqscp; }
    
    public String getrundateqsexit() { return rundateqsexit; }
    
    public String getrundatejfts() { return rundatejfts; }
    
    public String getrundatejfcp() { return rundatejfcp; }
    
    public String getrundatedjcp() { return rundatedjcp; }
    
    public String getrundatefwcp() { return rundatefwcp; }
    
    public String getruncount() { return runcount; }
    
    public String getrundatehztt() { return rundatehztt; }
    
    public String getrundatejzzh() { return rundatejzzh; }
}
