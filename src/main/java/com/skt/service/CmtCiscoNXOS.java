/*
 * Parses the captured Cisco NX-OS configuration lines in the shared ConstNames object and reports
 * each finding through its put method. One pass over arrList matches lines by prefix or substring.
 * A block-state value marks interface blocks, whose address lines are read, and line blocks, whose
 * transport input protocols are read. After the loop, dash defaults stand in for a missing
 * version, hostname or address. The manager code, the asset code from the same object and null
 * placeholders for the other categories are then added. The caller must fill arrList before
 * calling getCmtCiscoNXOS.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Cisco NX-OS Device parsing Class
*/
public class CmtCiscoNXOS {
	
	/**
	 * Both the source of input lines (arrList) and the sink for results; replacing it through the
	 * setter changes where later parses read and write.
	 */
	private ConstNames constName;
	
	public CmtCiscoNXOS(ConstNames cName) {
		this.constName = cName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getCmtCiscoNXOS(String mgrCode) {
		String strLines = "";

		String strOS = "", data ="";

		// 1 inside an interface block, 2 inside a line block, reset to 0 by any line starting with
		// "!".
		int intCnt=0;

		boolean	versionCheck	= false,
				hostCheck		= false,
				ipCheck			= false;

		
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {

			strLines = arrListIter.next();
			data 	= "None";
			
			/**
			 * OS 문자열 추출.
			 */
			if(strLines.startsWith("version")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");

				
				// The version is the second token: "version X" gives "X^-^-^-".
				strOS = strIters[1] + "^-^-^-";	
				constName.put("NW", "Cmt_Cisco_NX_OS", strOS);
			}
			
			/**
			 * HostName 문자열 추출.
			 */
			if(strLines.startsWith("hostname")) {
				
				hostCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				constName.put("HOSTNAME", strIters[1], null);
				
			}
			
			/**
			 * IP Address 추출.
			 */
			if(strLines.startsWith("interface")) {
				
				intCnt = 1;
				
				String strIters[] = strLines.split(" ");
			}else if(strLines.startsWith("!")){
				intCnt = 0;
			}else{	
				if(intCnt == 1) {
					String strIters[] = strLines.split(" ");
					//~ IP Address 추출.
					if (strLines.startsWith("  ip address")) {
						ipCheck = true;
						
						// Two leading spaces give two empty tokens, so in "  ip address a.b.c.d/p"
						// the address sits at index 4; the "/p" suffix is removed.
						if(strIters[4].contains("/")) {
							strIters[4] = strIters[4].substring(0, strIters[4].indexOf('/'));
						}
						constName.put("IP", strIters[4], null);
						
					}
				}
			}
			
			/**
			 * Prompt 값 추출.
			 */
			if(strLines.contains("show running-config") && !strLines.startsWith("!")) {
				// A "!" line that mentions the command is not taken as the prompt; otherwise the
				// text before the command is kept.
				String strIters[] = strLines.split("show running-config");				
				constName.put("PRMT", strIters[0], null);
			}
			
			/**
			 * Console 추출.
			 */
			if(strLines.startsWith("line")) {
				
				intCnt = 2;
				
				String strIters[] = strLines.split("line ");
				
				data = strIters[1];		
			}else if(intCnt == 2 && strLines.contains("transport input") && !strLines.contains("transport input none")) {
				
				String strIters[] = strLines.split("transport input ");
				
				String [] strArr = strIters[1].split(" ");
				
				// "transport input ssh telnet" yields one BIN entry each for ssh and telnet;
				// "transport input none" lines are skipped entirely.
				if(strArr.length > 1) {//다수의 프로토콜이 설정된 경우
					for(int i=0; i<strArr.length; i++) {
						data = data + "^" + strArr[i];
						
						constName.put("BIN", strArr[i], "IOS "+strOS);
					}
				}else {
				
					data = data + "^" + strIters[1];
					
					constName.put("BIN", strIters[1], "IOS "+strOS);
				}
			}
			
			/**
			 * FTP_S 추출.
			 */
			if(strLines.startsWith("ip ftp source-interface")) {
				constName.put("BIN", "ftp", "IOS "+strOS);
			}
			
			/**
			 * TFTP 추출.
			 */
			if(strLines.startsWith("tftp-server")) {
				constName.put("BIN", "tftp", "IOS "+strOS);
			}
			
			/**
			 * SNMP 추출.
			 */
			if(strLines.startsWith("snmp-server")) {
							
				// The first of v1, v2, v3 found in the line wins, and "v2" is recorded as v2c.
				if(strLines.contains("v1")){
					constName.put("BIN", "snmp", "v1^-^-^-");
						
				}else if(strLines.contains("v2")){
					constName.put("BIN", "snmp", "v2c^-^-^-");
						
				}else if(strLines.contains("v3")){
					constName.put("BIN", "snmp", "v3^-^-^-");
						
				}
			}
			
			/**
			 * RCP 추출.
			 */
			if(strLines.startsWith("ip rcmd rcp-enable")) {
				constName.put("BIN", "rcp", "IOS "+strOS);
			}
			
			/**
			 * FINGER_S 추출.
			 */
			if(strLines.startsWith("ip finger")) {
				constName.put("BIN", "finger", "IOS "+strOS);
			}
			
			/**
			 * HTTP_s 추출.
			 */
			if(strLines.startsWith("ip http server")) {
				constName.put("WEB", "http", "IOS "+strOS);
			}		
		}
		
		// Each default is written only if no matching line appeared anywhere in the input.
		if(!versionCheck)
			constName.put("NW", "Cmt_Cisco_NX_OS", "-^-^-^-");
		if(!hostCheck)
			constName.put("HOSTNAME", "-", null);
		if(!ipCheck)
			constName.put("IP", "-", null);
		
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
		
	}//end of getCmtCiscoNXOS

}//end of class
