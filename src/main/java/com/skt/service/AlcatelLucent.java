/*
 * Reads constName.arrList line by line and stores facts from an Alcatel-Lucent TiMOS configuration
 * through constName.put. Besides single-line rules, it tracks two indented blocks with flags.
 * ipArea opens on an eight-space "interface " line and snmpArea on an eight-space
 * "snmp-trap-group" line; each closes on the next line that trims to "exit". Address lines count
 * only inside ipArea, and trap-target lines only inside snmpArea. Unmatched version, hostname or
 * IP get "-", then manager, asset code and empty keys follow.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class AlcatelLucent {
	private ConstNames constName;
	
	public AlcatelLucent(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}
	
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getAlcatelLucent(String mgrCode) {
		
		String strLines;
		String[] strIters;
		String strOS = "";
		String tempStr = "";
		
		// 에러 / 경고 메시지 확인을 위한 Check Flag Parameters
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;
		boolean ipArea = false;
		boolean snmpArea = false;
		
		Iterator<String> arrListIter = this.constName.arrList.iterator();

		while (arrListIter.hasNext()) {
			strLines = arrListIter.next();

			if (strLines.startsWith("# TiMOS-C-")) { // NW OS 구분
				versionCheck = true;
				strIters = strLines.split(" ");
				// From "# TiMOS-C-12.0.R4 ...", the second word is TiMOS-C-12.0.R4. The text after
				// its last '-' gives "12.0.R4^-^-^-".
				strOS = strIters[1].substring(strIters[1].lastIndexOf('-') + 1) + "^-^-^-";
				
				this.constName.put("NW", "Alcatel_Lucent", strOS);
			}

			// Takes the last word of an eight-space indented name line with quotes removed, so
			// name "pe1" gives pe1.
			if (strLines.startsWith("        name")) { // Hostname 구분
				hostCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length - 1];
				this.constName.put("HOSTNAME", tempStr.replaceAll("\"", ""), null);
			}

			if (strLines.contains("admin display-config")) { // 프롬프트 구분
				strIters = strLines.split("admin display-config");
				this.constName.put("PRMT", strIters[0], null);
			}

			if (strLines.startsWith("        interface ")) { // IP 구분
				ipArea = true;
			}

			if (ipArea && strLines.startsWith("            address")) { // IP 구분
				ipCheck = true;
				strIters = strLines.trim().split(" ");
				tempStr = strIters[1];
				// The word after "address" is kept up to any /prefix; a dotted mask follows it.
				this.constName.put("IP", tempStr.split("/")[0], null);
			}

			// Any line that trims to exit closes the block, whatever its depth. So only address
			// lines before the first nested exit count.
			if (ipArea && strLines.trim().equalsIgnoreCase("exit")) { // IP 구분
				ipArea = false;
			}

			// The "no " form of each server keyword is skipped, so only servers left on are
			// recorded.
			if (strLines.contains("telnet-server")) { // Contains 로 srev/clnt 구분
				if (!strLines.contains("no telnet-server")) this.constName.put("BIN", "telnet", "Alcatel "+strOS);
			}
			
			if (strLines.contains("ssh-server")) {
				if (!strLines.contains("no ssh-server")) this.constName.put("BIN", "ssh", "Alcatel "+strOS);
			}

			if (strLines.contains("ftp-server")) {
				if (!strLines.contains("no ftp-server")) this.constName.put("BIN", "ftp", "Alcatel "+strOS);
			}
			
			if (strLines.startsWith("        snmp-trap-group")) { // SNMP 구분
				
				snmpArea = true;
			}
			
			if ( snmpArea && strLines.contains("trap-target")) { // SNMP 구분
				
				// Checks snmpv1, then snmpv2c, then snmpv3. A trap-target line with none of them
				// adds nothing.
				if (strLines.contains("snmpv1")) {
					this.constName.put("BIN", "snmp", "v1^-^-^-");
				} else if (strLines.contains("snmpv2c")) {
					this.constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if (strLines.contains("snmpv3")) {
					this.constName.put("BIN", "snmp", "v3^-^-^-");
				}
			}
			
			if ( snmpArea && strLines.trim().equalsIgnoreCase("exit")) { // SNMP 구분
				snmpArea = false;
			}

		} // While End

		// A placeholder is stored only for a fact that no line supplied during the scan.
		if (versionCheck != true)
			this.constName.put("NW", "Alcatel_Lucent", "-^-^-^-");
		
		if (hostCheck != true) 
			this.constName.put("HOSTNAME", "-", null);

		if (ipCheck != true)
			this.constName.put("IP", "-", null);

		this.constName.put("MANAGER", mgrCode, null);
		this.constName.put("ASSETCD", this.constName.getAssetCode(), null);
		this.constName.put("DB", null, null);
		this.constName.put("WAS", null, null);
		this.constName.put("LIB", null, null);
		this.constName.put("OSARCH", null, null);
		this.constName.put("PORT", null, null);
	}
}
