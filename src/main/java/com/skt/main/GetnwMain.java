/*
 * Runs one collection job from command-line values. GetnwMake builds a fresh ConstNames, points
 * MANUAL_GSR at the given folder or at MANUAL_GSR_ORIGIN, checks the manager code and records the
 * asset code. It then passes the same ConstNames to ConfigList, and main prints the string that
 * ConfigList returns. The manager check comes first because a bad code ends the process before any
 * parsing starts.
 */
package com.skt.main;

import com.skt.common.ConfigList;
import com.skt.common.ConstNames;

import java.util.Arrays;

public class GetnwMain {

	String assetCd;
	String managerCd;
	String vendorCd;
	String fileName;
	String filePath;
	
	public GetnwMain(String assetCd, String managerCd, String vendorCd, String fileName) {
		this.assetCd = assetCd;
		this.managerCd = managerCd;
		this.vendorCd = vendorCd;
		this.fileName = fileName;		
	}
	
	public GetnwMain(String assetCd, String managerCd, String vendorCd, String fileName, String filePath) {
		this.assetCd = assetCd;
		this.managerCd = managerCd;
		this.vendorCd = vendorCd;
		this.fileName = fileName;
		this.filePath = filePath;
	}
	
	public String GetnwMake() throws Exception {
		ConstNames constName = new ConstNames();
		
		// When the fifth argument is absent, Arrays.copyOf in main leaves filePath null, and the
		// default location is used.
		if (this.filePath != null) {
			constName.MANUAL_GSR = filePath;
		} else {
			constName.MANUAL_GSR = constName.MANUAL_GSR_ORIGIN;
		}

		GetChkManager getChkManager = new GetChkManager(constName);
		// Check Agruments
		if (getChkManager.chkArgs(this.managerCd)) {
			// This line is reached only for a code starting with T1, because chkArgs exits the JVM
			// otherwise.
			constName.put("MANAGER", this.managerCd, null);
		}

		// Write Asset_cd
		GetAssetCode getAssetCode = new GetAssetCode(constName);
		// An asset code of "None" makes GetAssetCode fill assetCd from constName.getAssetCode().
		// Any other value is stored as given.
		getAssetCode.getAssetCode(this.assetCd);

		// Validate & Output
		ConfigList configList = new ConfigList(constName, this.fileName, this.vendorCd);
		// The manager code is passed again so ConfigList can hand it to the vendor parser.
		return configList.configList(this.managerCd);
	}
	
	public static void main(String[] args) throws Exception {

		// asset code (or None), manager code, vendor code, file name, folder; a missing one is null
		String[] strArgs = Arrays.copyOf(args, 5);
		GetnwMain getnwMain = new GetnwMain(strArgs[0], strArgs[1], strArgs[2], strArgs[3], strArgs[4]);
		
		System.out.println(getnwMain.GetnwMake());
		
	}
}
