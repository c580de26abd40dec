package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
 * Reads FortiOS configuration lines from constName.arrList in one pass and writes the results
 * under the "Infra_FortiOS" name.
 */
public class InfraFortiOS {
	private ConstNames constName;

	public InfraFortiOS(ConstNames constName) {
		super();
		this.constName = constName;
	}
	public ConstNames getConstName() {
		return constName;
	}
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getInfraFortiOS(String mgrCode) {
		String strLines = "";
		String strOS = "";
		String[] strIters = null;
		String tempStr = "";
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;
		boolean enableCheck = false;
		boolean hostArea = false;
        boolean binArea = false;
        boolean snmpArea = false;
        
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {
			strLines = arrListIter.next();
			//| config-version=FGVM64-4-5-0-I-20160826-build0408-FW | config-version=FGVM64-5.04-FW-build1193-210222:opmode=0:vdom=0:user=xxx | config-version= FGVM64-6.0.0-FW-build0076-181227:opmode=0:vdom=0:user=xxx
			if(strLines.startsWith("#config-version"))
			{
				versionCheck = true;
				// Keeps the text between the first '=' and "-FW". For example,
				// "#config-version=FGVM64-5.04-FW-build1193..." gives "FGVM64-5.04^-^-^-".
				strOS = strLines.substring(strLines.indexOf('=')+1, strLines.indexOf("-FW"))+"^-^-^-";
				constName.put("NW", "Infra_FortiOS", strOS);
			}
			if(strLines.startsWith("config system global")) hostArea = true;
			/*
			*|hostname
			*|    set hostname "xxx"
			*/
			if(hostArea && strLines.startsWith("    set hostname"))
			{
				hostCheck = true;
				// Closing the area here means only the first hostname after "config system global"
				// is taken.
				hostArea = false;
				strIters = strLines.trim().split(" ");
				constName.put("HOSTNAME", strIters[strIters.length-1].replaceAll("\"", ""), null);	
			}
			//sort prompt  
			if(strLines.contains("show full-configuration")) {
				strIters = strLines.split("show full-configuration");
				constName.put("PRMT", strIters[0], null);	
			}
			/*
			 *edit port9
			    set vdom "root"
			    set ip 0.0.0.0 255.255.255.0
			*/
			if(strLines.contains("set ip ")) {
				String tempAddress = "";
				ipCheck = true;
				strIters = strLines.split(" ");
				for(int i=0; i<strIters.length; i++) {
					if(strIters[i].equalsIgnoreCase("ip"))
					{
						tempAddress = strIters[i+1];
					}
					if(tempAddress.contains("/")) {
						tempAddress = tempAddress.substring(0, tempAddress.indexOf('/'));
					}				
				}
				
			    // Writes one IP entry per matching line, and the value stays "" if no token equals
			    // "ip".
			    constName.put("IP", tempAddress, null);
				
			}
			
			/* binary
			 *
				config firewall deep-inspection-options
        			config ftp
            			set options oversize
            			set status enable
        			end
			*/
			if(strLines.startsWith("config firewall deep-inspection-options")) binArea = true;
			// Twelve leading spaces mark a protocol block such as "config ftp". Its last token is
			// held until the next status line decides it.
			if(binArea && strLines.startsWith("            config"))
			{
				strIters = strLines.trim().split(" ");
				tempStr = strIters[strIters.length-1];
				enableCheck = true;
			}
			if(enableCheck)
			{
				if(strLines.contains("set status enable"))
				{
					// strOS holds only a version seen earlier in the dump, so this value is
					// "FortiOS " if no version line came first.
					constName.put("BIN", tempStr, "FortiOS"+" "+strOS);
					enableCheck = false;
				}
				else if(strLines.contains("set status disable"))
				{
					enableCheck = false;
				}
			}
			if(binArea) {
				// Only an unindented "end" closes the block, so indented "end" lines keep it open.
				if(strLines.equalsIgnoreCase("end")) binArea = false;
			}
		   /* snmp
	        *
	        *config system snmp community
	            edit 1
	                set name xxx
	                set status enable
	                set query-v1-status enable
	                set query-v2c-status enable
	                set trap-v1-status enable
	                set trap-v2c-status enable
	            end
	            
	        */
	        if(strLines.startsWith("config system snmp community")) snmpArea = true;
	        
	        if(snmpArea && !strLines.contains("disable"))
	        {
	           // Each line is tested on its own, a line that disables a status is skipped, and a
	           // line naming both v1 and v2c counts as v1 only.
	           if(strLines.contains("v1"))
	           {
	              constName.put("BIN", "snmp", "v1"+"^-^-^-");
	           }
	           else if(strLines.contains("v2c"))
	           {
	              constName.put("BIN", "snmp", "v2c"+"^-^-^-");
	           }
	           else if(strLines.contains("v3"))
	           {
	              constName.put("BIN", "snmp", "v3"+"^-^-^-");
	           }
	        }
	        if(snmpArea)
	        {
	           if(strLines.equalsIgnoreCase("end")) snmpArea = false;
	        }
		  
		}
		
		//if handling by not existing version
		if(!versionCheck)
		{
			constName.put("NW", "Infra_FortiOS", "-"+"^-^-^-");
		}
		//if handling by not existing hostname
		if(!hostCheck)
		{
			constName.put("HOSTNAME", "-", null);
		}
		//if handling by not existing management IP
		if(!ipCheck)
		{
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
