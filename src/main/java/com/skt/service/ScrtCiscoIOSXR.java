/*
 * Reads captured IOS XR running-config lines from the shared ConstNames list in one pass. It
 * records the version, host name, prompt, interface IPv4 address, transports allowed on line
 * blocks and other enabled services through constName.put. intCnt tracks which block the current
 * line is in: 1 for an interface block, 2 for a line block and 0 after a '!' line. After the loop,
 * "-" fills a missing version, host name or IP, and the fixed keys follow.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class ScrtCiscoIOSXR {
	private ConstNames constName;
	
	public ScrtCiscoIOSXR(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getScrtCiscoIOSXR(String mgrCode){
		Iterator<String>	arrListIter;
	
		String	strLines;
		String	data;
		// intCnt is set by the interface, '!' and line tests and read by the address and transport
		// checks.
		int		intCnt = 0;
		String	strOS = "";
		String[]	strIters;
		
	    boolean	versionCheck	= false;
	    boolean	hostCheck		= false;
	    boolean	ipCheck			= false;
	    
	    
	    arrListIter = constName.arrList.iterator(); 		
	    while(arrListIter.hasNext()){
		
			strLines = arrListIter.next();
			data = "None";
			// strip the terminal erase-line escape sequence left by the session capture
			if(strLines.contains("\u001b[K"))		strLines = strLines.substring(strLines.indexOf('K')+1);
			
			// The version is the last token of the header comment, plus "^-^-^-".
			if(strLines.startsWith("!! IOS XR Configuration")){
		    	versionCheck = true;
		    	strIters = strLines.split(" ");
				strOS = strIters[strIters.length-1]+"^-^-^-";
				constName.put("NW", "Scrt_Cisco_IOS_XR", strOS);
		    }
		    
		    // The second token is the host name, so "hostname core1" gives "core1".
		    if(strLines.startsWith("hostname")){
		    	hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[1], null);
		    }
			
			if(strLines.startsWith("interface")){
				intCnt = 1;
				strIters = strLines.split(" ");
			} else if(strLines.startsWith("!")){
				intCnt = 0;
			} else if(intCnt==1){
				strIters = strLines.split(" ");
					
				if(strLines.startsWith(" ipv4 address")){
					ipCheck = true;
					if(strIters[3].contains("/")){
						strIters[3] = strIters[3].substring(0, strIters[3].indexOf('/'));
					}
					constName.put("IP", strIters[3], null);
				}
			}
				
			if(strLines.contains("show running-config")){
				strIters = strLines.split("show running-config");
				constName.put("PRMT", strIters[0], null);
			}
			
			// A line starting with line opens a line block (intCnt 2), which lasts until the next
			// interface or '!' line.
			if (strLines.startsWith("line")){
				intCnt = 2;
				strIters = strLines.split("line ");
				data = strIters[1];
			} else if(intCnt==2 && strLines.contains("transport input") && !strLines.contains("transport input none")){
				strIters = strLines.split("transport input ");
				String[] strArr = strIters[1].split(" ");
				if(strArr.length>1){
					for(int i=0; i<strArr.length; i++){
						data = data + "^" + strArr[i];
						constName.put("BIN", strArr[i], "IOS " + strOS );
					}
				}else{
					data = data + "^" + strIters[1];
					constName.put("BIN", strIters[1], "IOS " + strOS );
				}
			}
			
			 if (strLines.startsWith("ip ftp source-interface")) {
				constName.put("BIN", "ftp", "IOS "+strOS);
			 }
			
			 if (strLines.startsWith("tftp-server")) {
				constName.put("BIN", "tftp", "IOS "+strOS);
			 }		
	
			 // v1, v2 and v3 are searched for anywhere in the snmp-server line, in that order, and
			 // the first match wins.
			 if (strLines.startsWith("snmp-server")) {
				if (strLines.contains("v1")) {
					constName.put("BIN", "snmp", "v1^-^-^-");
				} else if (strLines.contains("v2")) {
					constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if (strLines.contains("v3")) {
					constName.put("BIN", "snmp", "v3^-^-^-");
				}
			 }
			
			 if (strLines.startsWith("ip rcmd rcp-enable")) {
				constName.put("BIN", "rcp", "IOS "+strOS);
			 }
			
			 if (strLines.startsWith("ip finger")) {
				constName.put("BIN", "finger", "IOS "+strOS);
			 }		
			 
			 if (strLines.startsWith("ip http server")) {
				constName.put("WEB", "http", "IOS "+strOS);
			 }
			
		}
	
	    // Defaults are put only for keys never found. MANAGER, ASSETCD and the five null-valued
	    // keys are put every time.
	    if (!versionCheck) constName.put("NW", "Scrt_Cisco_IOS_XR", "-^-^-^-");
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
