/*
 * Scans the lines in constName.arrList once and records Accedian device facts through
 * constName.put: OS version, hostname, prompt, IP, and services under BIN and WEB. Each rule tests
 * every line on its own, so one line can feed several keys. After the loop, "-" stands in for
 * version, hostname or IP when no line matched them. Manager, asset code and null
 * DB/WAS/LIB/OSARCH/PORT entries are then added.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class Accedian {
	private ConstNames constName;

	public Accedian(ConstNames constName) {
		this.constName = constName;
	}

	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getAccedian(String mgrCode) {
		String strLines;
		String[] strIters;
		String strOS = "";
		
		// 에러 / 경고 메시지 확인을 위한 Check Flag Parameters
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;	
		
		Iterator<String> arrListIter = this.constName.arrList.iterator();

		while (arrListIter.hasNext()) {
			strLines = arrListIter.next();

			if (strLines.startsWith("CLI ")) { // NW OS 구분
				versionCheck = true;
				strIters = strLines.split(" ");
				// The version is the line's last word with "^-^-^-" appended; a last word of 7.2
				// gives "7.2^-^-^-".
				strOS = strIters[strIters.length - 1] + "^-^-^-";
				
				this.constName.put("NW", "Accedian", strOS);
			}

			if (strLines.startsWith("hostname ")) { // Hostname 구분
				hostCheck = true;
				strIters = strLines.split(" ");
				this.constName.put("HOSTNAME", strIters[1], null);
			}

			// Everything before "show configured" is the prompt, so "dev# show configured" yields
			// "dev# ".
			if (strLines.contains("show configured")) { // 프롬프트 구분
				strIters = strLines.split("show configured");
				this.constName.put("PRMT", strIters[0], null);
			}

			if (strLines.startsWith("interface") && strLines.contains("ip address")) { // IP 구분
				ipCheck = true;
				strIters = strLines.split(" ");

				if (strIters[4].contains("/")) {
					this.constName.put("IP", strIters[4].substring(0, strIters[4].indexOf('/')), null);
				} else {
					this.constName.put("IP", strIters[4], null);
				}
			}

			if (strLines.contains("telnet-server")) { // Contains 로 srev/clnt 구분
				// strOS is read as it stands at this line. A service line seen before the CLI line
				// is tagged "Accedian " with an empty version.
				this.constName.put("BIN", "telnet", "Accedian "+strOS);
			}

			if (strLines.contains("ssh-server")) {
				this.constName.put("BIN", "ssh", "Accedian "+strOS);
			}

			if (strLines.contains("ipv4 ftp ")) {
				this.constName.put("BIN", "ftp", "Accedian "+strOS);
			}

			if (strLines.contains("ipv4 tftp ")) {
				this.constName.put("BIN", "tftp", "Accedian "+strOS);
			}

			// The first match wins, in the order v1, v2c, v3. An snmp- line with none of these
			// still records snmp with "-^-^-^-".
			if (strLines.startsWith("snmp-")) {
				if (strLines.contains("v1")) {
					this.constName.put("BIN", "snmp", "v1^-^-^-");
				} else if (strLines.contains("v2c")) {
					this.constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if (strLines.contains("v3")) {
					this.constName.put("BIN", "snmp", "v3^-^-^-");
				} else {
					this.constName.put("BIN", "snmp", "-^-^-^-");
				}
				
			}

			if (strLines.contains("ipv4 http ")) {
				this.constName.put("WEB", "http", "Accedian "+strOS);
			}

			if (strLines.contains("ipv4 https ")) {
				this.constName.put("WEB", "https", "Accedian "+strOS);
			}
		} // While End

		// Each flag stays false only when no line of that kind was found, and then the placeholder
		// is stored instead.
		if (versionCheck != true)
			this.constName.put("NW", "Accedian", "-^-^-^-");
		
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
