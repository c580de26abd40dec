package com.skt.main;

import com.skt.common.ConfigList;
import com.skt.common.ConstNames;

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
	
	/**
	 * Each call builds a fresh ConstNames. The steps run in order on it: manager check, then asset
	 * code, then ConfigList.
	 */
	public String GetnwMake() throws Exception {
		ConstNames constName = new ConstNames();
		
		String resultGsFile = "";
		
		// With the four-argument constructor filePath is null, so MANUAL_GSR falls back to
		// MANUAL_GSR_ORIGIN.
		if (this.filePath != null) {
			constName.MANUAL_GSR = filePath;
		} else {
			constName.MANUAL_GSR = constName.MANUAL_GSR_ORIGIN;
		}

		GetChkManager MgrCode = new GetChkManager(constName);
		// Check Agruments
		if (MgrCode.chkArgs(this.managerCd)) {
			constName.put("MANAGER", this.managerCd, null);
		}

		// Write Asset_cd
		GetAssetCode getAssetCode = new GetAssetCode(constName);
		getAssetCode.getAssetCode(this.assetCd);

		// Validate & Output
		ConfigList configList = new ConfigList(constName, this.fileName, this.vendorCd);
		resultGsFile = configList.configList(this.managerCd);

		return resultGsFile;
	}
	
	public static void main(String[] args) throws Exception {

		GetnwMain getnwMain = new GetnwMain("AC284758778", "T1199019510987", "Cisco", "AC20160610094136_20160610094521.cfg", "/sf");
		
		System.out.println(getnwMain.GetnwMake());
		
	}
}
