package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
 * Parses a Cisco IOS XR running-config from constName.arrList. intCnt is 1 inside an interface
 * block and 2 after a "line" header, and a "!" line resets it to 0.
 */
public class InfraCiscoIOSXR {
	private ConstNames constName;

	public InfraCiscoIOSXR(ConstNames constName) {
		super();
		this.constName = constName;
	}
	public ConstNames getConstName() {
		return constName;
	}
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getInfraCiscoIOSXR(String mgrCode) {

		String strLines = "";
		String strOS = "";
		String[] strIters = null;
		String[] strArr = null;
		int intCnt = 0;
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;

		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {
			strLines = arrListIter.next();
			String data = "None";
			// strip the ESC[K (erase line) sequence left by the pager
			if(strLines.contains(new String(new char[]{27,91,75}))) {
				strLines = strLines.substring(strLines.indexOf("K")+1);
			}
			//version
			//!! IOS XR Configuration 5.1.3
			if(strLines.startsWith("!! IOS XR Configuration")) {
				versionCheck = true;
				// "!! IOS XR Configuration 5.1.3" gives "5.1.3^-^-^-".
				strIters = strLines.split(" ");
				strOS = strIters[strIters.length-1];
				strOS = strOS+"^-^-^-";
				constName.put("NW", "Infra_Cisco_IOS_XR", strOS);
			}

			//hostname
			//hostname rtr01
			if(strLines.startsWith("hostname")) {
				hostCheck = true;
				strIters = strLines.split(" ");
				// "hostname rtr01" gives "rtr01".
				constName.put("HOSTNAME", strIters[1], null);
			}

			//ip address
			//! interface GigabitEthernet0/0
			// ipv4 address 203.0.113.162 255.255.255.128
			if(strLines.startsWith("interface")) {
				intCnt = 1;
				strIters = strLines.split(" ");
			}
			else if(strLines.startsWith("!")) {
				intCnt = 0;
			}
			else if(intCnt == 1)
			{
				strIters = strLines.split(" ");
				if(strLines.startsWith(" ipv4 address")) {
					ipCheck = true;
					if(strIters[3].contains("/")) strIters[3] = strIters[3].substring(0,strIters[3].indexOf('/'));
					constName.put("IP", strIters[3], null);
				}//end if
			}//end else if

			//sort prompt
			//rtr01>show running-config 
			if(strLines.contains("show running-config")) {
				strIters = strLines.split("show running-config");
				constName.put("PRMT", strIters[0], null);
			}

			//binary
			//line con 0
			// transport input ssh
			// transport output ssh telnet
			if(strLines.startsWith("line")) {
				// Transport lines that follow are read until a "!" line resets intCnt.
				intCnt = 2;
				strIters = strLines.split("line ");
				data = strIters[1];
			}
			else if(intCnt == 2 && strLines.contains("transport input") && !strLines.contains("transport input none")) {
				strIters = strLines.split("transport input ");
				// For example, " transport input ssh telnet" records ssh and telnet as separate
				// BIN entries.
				strArr = strIters[1].split(" ");
				if(strArr.length > 1) {
					for(int i=0; i<strArr.length; i++) {
						data = (data+"^"+strArr[i]);
						constName.put("BIN", strArr[i], "IOS"+" "+strOS);
					}
				}
				else {
					data = data+"^"+strIters[1];
					constName.put("BIN", strIters[1], "IOS"+" "+strOS);
				}
			}
			//binary ftp
			//ip ftp source-interface Loopback0
			if(strLines.startsWith("ip ftp source-interface")) {
				constName.put("BIN", "ftp", "IOS"+" "+strOS);
			}

			//binary tftp
			//tftp-server cisco
			if(strLines.startsWith("tftp-server")) {
				constName.put("BIN", "tftp", "IOS"+" "+strOS);
			}
			// binary snmp
			// snmp=v1,v2,v3(exist / not exist)
			//rtr01>show running-config | grep snmp
			//snmp-server community public ro
			if(strLines.startsWith("snmp-server")) {
				if(strLines.contains("v1")) {
					constName.put("BIN", "snmp", "v1"+"^-^-^-");
				}
				else if(strLines.contains("v2")) {
					constName.put("BIN", "snmp", "v2c"+"^-^-^-");
				}
				else if(strLines.contains("v3")) {
					constName.put("BIN", "snmp", "v3"+"^-^-^-");
				}
			}

			//binary rcp
			//ip rcmd rcp-enable
			if(strLines.startsWith("ip rcmd rcp-enable")) {
				constName.put("BIN", "rcp", "IOS"+" "+strOS);
			}

			//binary finger
			//ip finger
			if(strLines.startsWith("ip finger")) {
				constName.put("BIN", "finger", "IOS"+" "+strOS);
			}

			//binary http
			//ip http server
			if(strLines.startsWith("ip http server")) {
				constName.put("WEB", "http", "IOS"+" "+strOS);
			}
		}
		//if handling by not existing version
		if(!versionCheck) {
			constName.put("NW", "Infra_Cisco_IOS_XR", "-"+"^"+"-"+"^"+"-"+"^"+"-");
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
