package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
 * Parses a Huawei configuration dump from constName.arrList into the same keys the other device
 * parsers write.
 */
public class Huawei {
	
	private ConstNames constName;
	
	public Huawei(ConstNames constName) {
		super();
		this.constName = constName;
	}
	public ConstNames getConstName() {
		return constName;
	}
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getHuawei(String mgrCode) {
		
		String strLines = "";
		String strOS = "";
		String[] strIters = null;
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;
		
		Iterator<String> arrListIter = constName.arrList.iterator();
		
		while(arrListIter.hasNext()) {
			strLines = arrListIter.next();
			//version
			
			//!Software Version V100R005C00
			if(strLines.startsWith("!Software Version ")) {
				
				versionCheck = true;
				strIters = strLines.split(" ");
				// The last token of "!Software Version V100R005C00" gives "V100R005C00^-^-^-".
				strOS = strIters[strIters.length-1];
				strOS = strOS+"^-^-^-";
				constName.put("NW", "Huawei", strOS);
			}
			
			//hostname
			//sysname sw01
			if(strLines.startsWith("sysname ")) {
				hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[strIters.length-1].replaceAll("\"", ""), null);
			}
			
			//sort prompt
			//<sw01>display current-configuration  
			if(strLines.contains("display current-configuration")) {
				strIters = strLines.split("display current-configuration");
				constName.put("PRMT", strIters[0], null);
			}
			
			//ip address in management
			// ip address 203.0.113.101 255.255.255.0
			if(strLines.startsWith(" ip address ")) {
				ipCheck = true;
				strIters = strLines.split(" ");
				constName.put("IP", strIters[3], null);
			}
			
			
			//service-type (ssh, telnet)
			//local-user abcd123 idle-timeout 15 password irreversible-cipher
			if(strLines.contains("local-user") && strLines.contains("service-type")) {
				// Both checks run, so one service-type line can record both ssh and telnet.
				if(strLines.contains("ssh")) {
					// strOS holds only a version seen earlier in the dump, so this value is
					// "Huawei " if no version line came first.
					constName.put("BIN", "ssh", "Huawei"+" "+strOS);
				}
				if(strLines.contains("telnet")) {
					constName.put("BIN", "telnet", "Huawei"+" "+strOS);
				}
			}
			
			// binary ftp
			//FTP server enable 203.0.113.208    
			if(strLines.startsWith("FTP server enable")) {
				constName.put("BIN", "ftp", "Huawei"+" "+strOS);
			}
			
			// binary tftp
			//tftp-server 203.0.113.208    
			if(strLines.startsWith("tftp-server ")) {
				constName.put("BIN", "tftp", "Huawei"+" "+strOS);
			}
			// binary snmp
			// snmp=v1,v2,v3(exist / not exist)
			//snmp-agent target-host trap address udp-domain 10.2.210.44 params securityname nms
			if(strLines.startsWith("snmp-agent target-host ")) {
				// v1 is tested first, so a line naming several versions records only one.
				if(strLines.contains("v1")) {
   					constName.put("BIN", "snmp", "v1"+"^-^-^-");
				}
   				else if(strLines.contains("v2c")) {
   					constName.put("BIN", "snmp", "v2c"+"^-^-^-");
   				}
   				else if(strLines.contains("v3")) {
   					constName.put("BIN", "snmp", "v3"+"^-^-^-");
   				}
   			}
			//binary http
			//http server enable 203.0.113.208  
			if(strLines.contains("http server enable") && !strLines.contains("undo ")) {
				// HTTP is recorded under WEB, not BIN; an "undo" line disables it.
				constName.put("WEB", "http", "Huawei"+" "+strOS);
				}
		}
		
		//if handling by not existing version
		if(!versionCheck) {
			constName.put("NW", "Huawei", "-"+"^"+"-"+"^"+"-"+"^"+"-");
		}
		//if handling by not existing hostname
		if(!hostCheck) {
			constName.put("HOSTNAME", "-", null);
		}
		//if handling by not existing management IP
		if(!ipCheck) {
			constName.put("IP", "-", null);
		}
		
		// These keys are written on every call after the scan, with null for the keys this parser
		// never fills.
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
	}
	
}
