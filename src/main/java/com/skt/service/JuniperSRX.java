/*
 * Parses captured SRX configuration with nested braces from the shared ConstNames list in one
 * pass. Version, prompt, IP, services and SNMP version are put as soon as they are found, using
 * flags that track the inet, services and snmp blocks. Host names are not put during the loop.
 * They are collected into a comma-terminated list, and the last line mentioning primary or
 * secondary sets the node role. After the loop, the host name is chosen from that list by role,
 * "-" fills a missing version, host or IP, and the fixed keys are written.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class JuniperSRX {
	private ConstNames constName;
	
	public JuniperSRX(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getJuniperSRX(String mgrCode){
		
		Iterator<String>	arrListIter;
	
		String	strLines;
		String	strOS = "";
		String	tempStr = "";
		// Each host-name line appends its name and a ',', so two matches give e.g.
		// "node0-fw,node1-fw,".
		String	strHost = "";
		String[]	strIters;
		
		// 0 means no role seen, 1 primary and 2 secondary. A line containing both words ends at 2,
		// because the secondary test runs second.
		int		nodeCheck = 0;
		boolean	versionCheck	= false;
		boolean	hostCheck		= false;
		boolean	ipCheck			= false;
		boolean ipArea			= false;	    
		boolean serviceArea		= false;
		boolean snmpArea		= false;
		
	    arrListIter = constName.arrList.iterator(); 		
		while(arrListIter.hasNext()){
			strLines = arrListIter.next();
			
		    if(strLines.contains("primary")){
		    	nodeCheck = 1;
		    }
		    
		    if(strLines.contains("secondary")){
		    	nodeCheck = 2;
		    }
		    
		    if(strLines.startsWith("version ")){
				versionCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length - 1];
				// Text from the first 'X' onward is cut, so "12.1X46-D40.2" gives "12.1", and a
				// trailing ';' is dropped.
				if(tempStr.contains("X")){
				 	strOS = tempStr.substring(0, tempStr.indexOf('X')) + "^-^-^-";
				} else {
				 	strOS = tempStr.replace(";", "") + "^-^-^-";
				}
				constName.put("NW", "Juniper_SRX", strOS);
		    }
			
		    // The name is the last token, cut before its first ';'.
		    if(strLines.contains("host-name")){
		    	hostCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length - 1];
				if(tempStr.contains(";")){
					strHost += tempStr.substring(0, tempStr.indexOf(';')) + ",";
				} else {
					strHost += tempStr + ",";
				}
		    }
		    
		    if(strLines.contains("set cli screen-length")){
		    	strIters = strLines.split("set cli screen-length");
				constName.put("PRMT", strIters[0], null);
		    }			
		    
			if (strLines.contains("family inet")) {
			    ipArea = true;
			}
	
			if (ipArea && strLines.contains("address")) {
			    ipCheck = true;
			    strIters = strLines.split(" ");
			    tempStr = strIters[strIters.length-1];    //  10.253.10.201/28
			    if (tempStr.contains("/"))
			    	constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
			    else 
			    	constName.put("IP", tempStr, null);			    	
			}
			
			// Any line that is only '}' ends the inet block, including a nested closing brace.
			if(ipArea && strLines.trim().equalsIgnoreCase("}")) {
			    ipArea = false;
			}
			
			// Blocks are found by exact indentation: four spaces for services and eight for snmp.
			// Both end on a line starting with four spaces and '}'.
			if (strLines.startsWith("    services {")) {
				serviceArea = true;
			}
			
			if(serviceArea){
				if (strLines.contains("telnet")) {
					constName.put("BIN", "telnet", "Juniper_SRX " + strOS);
				}
	
				if (strLines.contains("ssh")) {
					constName.put("BIN", "ssh", "Juniper_SRX " + strOS);
				}
				
				// The leading space keeps tftp lines from also counting as ftp.
				if (strLines.contains(" ftp")) {
					constName.put("BIN", "ftp", "Juniper_SRX " + strOS);
				}
				
				if (strLines.contains("tftp")) {
					constName.put("BIN", "tftp", "Juniper_SRX " + strOS);
				}
		    
				if (strLines.contains("http ")) {
					constName.put("WEB", "http", "Juniper_SRX " + strOS);
				}
		    
				if (strLines.contains("https ")) {
					constName.put("WEB", "https", "Juniper_SRX " + strOS);
				}			
			}
			
			if (serviceArea && strLines.startsWith("    }")) {
				serviceArea = false;
			}
			
			if (strLines.startsWith("        snmp {")) {
			    snmpArea = true;
			}
				
			// Only the first of v1, v2 or v3 found on a line is recorded.
			if (snmpArea) {
			    if(strLines.contains("version v1")) {
					constName.put("BIN", "snmp", "v1^-^-^-");
			    } else if(strLines.contains("version v2")) {
			    	constName.put("BIN", "snmp", "v2c^-^-^-");
			    } else if(strLines.contains("version v3")) {
			    	constName.put("BIN", "snmp", "v3^-^-^-");
			    }
			}
			
			if (snmpArea && strLines.startsWith("    }")) {
			    snmpArea = false;
			}
		}
		
	    if (!versionCheck) constName.put("NW", "Juniper_SRX", "-^-^-^-");
	    // When hostCheck is true, strHost holds at least one ',', so the substrings below always
	    // have an end. A secondary node with "a,b," gets "b", and with "a,b,c," gets "b,c".
	    if (!hostCheck) {
	    	constName.put("HOSTNAME", "-", null);
	    } else {
	    	// Secondary takes the text between the first and last comma when there are two names or
	    	// more. Otherwise the first collected name is taken.
	    	if (nodeCheck != 2 || strHost.indexOf(',') == strHost.lastIndexOf(',')) constName.put("HOSTNAME", strHost.substring(0, strHost.indexOf(',')), null);
	    	else constName.put("HOSTNAME", strHost.substring(strHost.indexOf(',')+1, strHost.lastIndexOf(',')), null);
	    }
	    // The "-" placeholder is put only when no address line was seen inside an inet block.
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
