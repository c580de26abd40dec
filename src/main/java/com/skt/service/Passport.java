/*
 * Reads captured Passport set-style configuration lines from the shared ConstNames list in one
 * pass. Each line is tested against every pattern on its own. It records the version, host name,
 * prompt, interface IP, services enabled through the Nmis settings and the SNMP version through
 * constName.put. Afterwards, "-" fills a missing version, host name or IP, then the manager code,
 * asset code and five null-valued keys are put.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class Passport {
	private ConstNames constName;
	
	public Passport(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getPassport(String mgrCode){
		Iterator<String>	arrListIter;
	    // Service entries found before the set version line carry an empty version after "Passport
	    // ".
	    String	strOS = "";
	    String	strLines;
	    String	tempStr = "";
	    String[]	strIters;
	    
	    boolean	versionCheck	= false;
	    boolean	hostCheck		= false;
	    boolean	ipCheck			= false;
	    
	    arrListIter = constName.arrList.iterator();
	    while(arrListIter.hasNext()){
	    	strLines = arrListIter.next();
		    
		    if(strLines.startsWith("set version ")){
		    	versionCheck = true;
				strIters = strLines.split(" ");
				strOS = strIters[strIters.length-1] + "^-^-^-";
				constName.put("NW", "Passport", strOS);
		    }
		    
		    // The host name is the last token of the line.
		    if(strLines.startsWith("set system host-name ")){
		    	hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[strIters.length-1], null);
		    }
		  		
		    // Splitting on the command text keeps only what comes before it as PRMT.
		    if(strLines.contains("set cli screen-length")){
		    	strIters = strLines.split("set cli screen-length");
				constName.put("PRMT", strIters[0], null);
		    }

		    if(strLines.startsWith("set interfaces") && strLines.contains("inet address")){
		    	ipCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length-1];    //  10.253.10.201/28
				if (tempStr.contains("/"))
					constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
				else 
					constName.put("IP", tempStr, null);			    
		    }
			
		    // Matching is case-sensitive: "Telnet" is capitalised here, while ssh, ftp and tftp
		    // are lower case.
		    if(strLines.contains("set Nmis Telnet")){
		    	constName.put("BIN", "telnet", "Passport " + strOS);
			}
			
		    if(strLines.contains("set Nmis ssh")){
		    	constName.put("BIN", "ssh", "Passport " + strOS);
			}
		    
		    if(strLines.contains("set Nmis ftp")){
		    	constName.put("BIN", "ftp", "Passport " + strOS);
			}
			
		    if(strLines.contains("set Nmis tftp")){
		    	constName.put("BIN", "tftp", "Passport " + strOS);
			}
	    
		    // The SNMP version comes from the first of snmpV1, snmpV2c or snmpV3 found on the
		    // line.
		    if(strLines.startsWith("set Vr/MGMT Snmp")){
				if(strLines.contains("snmpV1")){
					constName.put("BIN", "snmp", "v1^-^-^-");
				} else if(strLines.contains("snmpV2c")){
					constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if(strLines.contains("snmpV3")){
					constName.put("BIN", "snmp", "v3^-^-^-");
				} 
		    }
		    
		    // The trailing space keeps "set Nmis https" lines from also counting as http.
		    if(strLines.contains("set Nmis http ")){
		    	constName.put("WEB", "http", "Passport " + strOS);				
			}
			
		    if(strLines.contains("set Nmis https")){
		    	constName.put("WEB", "https", "Passport " + strOS);				
			}
		    
	    }
	    if (!versionCheck) constName.put("NW", "Passport", "-^-^-^-");
	    if (!hostCheck) constName.put("HOSTNAME", "-", null);
	    if (!ipCheck) constName.put("IP", "-", null);
	    constName.put("MANAGER", mgrCode, null);
	    constName.put("ASSETCD", constName.getAssetCode(), null);
	    constName.put("DB", null, null);
	    constName.put("WAS", null, null);
	    constName.put("LIB", null, null);
	    constName.put("OSARCH", null, null);
	    constName.put("PORT", null, null);
		
	}
	
}
