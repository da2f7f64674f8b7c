/*
 * Returns identifier strings chosen by the value of wr. Each of the four getters runs the same
 * chain: "az", "360" and "bd" pick their own branch, and any other value picks the last.
 */
package com.tordeto;

public class ptidxx {
    /**
     * With wr set to "0", every getter returns its final-branch value.
     */
    private String wr = new String("0");		//修改平台标志

    public String cigetdx() {   
    	if(wr.equals("az"))			return ("YOUR_AZ_CI_ID");	//安智
        else if(wr.equals("360"))	return ("YOUR_360_CI_ID");	//360
    	else if(wr.equals("bd"))	return ("YOUR_BD_CI_ID");	//百度
    	else						return ("YOUR_DEFAULT_CI_ID");	//PP助手 
    }

    public String higetdz() {   	
    	if(wr.equals("az"))			return ("YOUR_AZ_HI_ID");	//安智
        else if(wr.equals("360"))	return ("YOUR_360_HI_ID");	//360
    	else if(wr.equals("bd"))	return ("YOUR_BD_HI_ID");	//百度
    	else						return ("YOUR_DEFAULT_HI_ID");	//PP助手
    }

    public String jigetdf() {    
    	if(wr.equals("az"))			return ("YOUR_AZ_JI_KEY");	//安智
        else if(wr.equals("360"))	return ("YOUR_360_JI_KEY");	//360
    	else if(wr.equals("bd"))	return ("YOUR_BD_JI_KEY");	//百度
    	else						return ("YOUR_DEFAULT_JI_KEY");	//PP助手
    }
    
    public String jigetdz() {
    	if(wr.equals("az"))			return ("YOUR_AZ_JI_ID");			//安智
        else if(wr.equals("360"))	return ("YOUR_360_JI_ID");			//360
    	else if(wr.equals("bd"))	return ("YOUR_BD_JI_ID");			//百度
    	else						return ("YOUR_DEFAULT_JI_ID");			//PP助手
    }
}
