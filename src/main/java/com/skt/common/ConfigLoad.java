/*
 * Reads each listed file into the shared line list of the given ConstNames. It then picks a parser
 * by exact, case-sensitive match on vendorCd and runs it with mgrCode on that same ConstNames
 * object. After parsing, ExecReport writes a report from the ConstNames section map, so the parser
 * and the writer communicate only through that shared object. The steps for each file are strictly
 * read, parse, write, and the name of the last report written is returned.
 */
package com.skt.common;

import com.skt.service.Accedian;
import com.skt.service.AlcatelLucent;
import com.skt.service.Brocade;
import com.skt.service.CiscoIOSXR;
import com.skt.service.CiscoNXOS;
import com.skt.service.CiscoStd;
import com.skt.service.CmtCiscoIOSXR;
import com.skt.service.CmtCiscoNXOS;
import com.skt.service.CmtCiscoStd;
import com.skt.service.DdosPeakflow;
import com.skt.service.DdosPravail;
import com.skt.service.Extreme;
import com.skt.service.FortiOS;
import com.skt.service.Huawei;
import com.skt.service.InfraCiscoIOSXR;
import com.skt.service.InfraCiscoNXOS;
import com.skt.service.InfraCiscoStd;
import com.skt.service.InfraFortiOS;
import com.skt.service.InfraJuniperSRX;
import com.skt.service.Juniper;
import com.skt.service.JuniperSRX;
import com.skt.service.Netscreen;
import com.skt.service.Passport;
import com.skt.service.ScrtCiscoIOSXR;
import com.skt.service.ScrtCiscoNXOS;
import com.skt.service.ScrtCiscoStd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

public class ConfigLoad {
	private ConstNames constName;
	
	public ConfigLoad(ConstNames constName)
	{
		this.constName = constName;
	}
	
	HashMap<String, String[]> map = new HashMap<String, String[]>();
	
	/**
	 * Returns the report name from the final iteration only; an empty fileList skips the loop and
	 * returns the empty string. A file that cannot be opened raises FileNotFoundException out of
	 * this method before any parsing for that file. A null vendorCd makes the string switch throw
	 * NullPointerException.
	 */
	public String configLoad(ArrayList<String> fileList, String mgrCode, String vendorCd) throws Exception
	{
		String strLines;
		String resultFile="";
		
		for(int i=0; i<fileList.size(); i++)
		{
			// Each entry is used as a path exactly as given; ConfigList passes a directory prefix
			// joined with a file name.
			String strReportName = fileList.get(i);
			BufferedReader fdRead = new BufferedReader(new FileReader(strReportName));
			// =========================================
			// Read Report file
			// =========================================
			while ((strLines = fdRead.readLine()) != null) 
			{
				// Lines are appended to the list held by ConstNames, not to a local one, so the
				// parser constructed below reaches them through the same object.
				constName.arrList.add(strLines);
			}
			fdRead.close();
			
			// =========================================
			// Parsing Report
			// =========================================
			switch (vendorCd) {
			case "Accedian" :
				Accedian accedian = new Accedian(this.constName);
				accedian.getAccedian(mgrCode);
				break;
			case "Alcatel_Lucent" :
				AlcatelLucent alcatelLucent = new AlcatelLucent(this.constName);
				alcatelLucent.getAlcatelLucent(mgrCode);
				break;
			case "Brocade" :
				Brocade brocade = new Brocade(this.constName);
				brocade.getBrocade( mgrCode);
				break;
			case "Cisco" :
				CiscoStd ciscoStd = new CiscoStd(this.constName);
				ciscoStd.getCiscoStd( mgrCode);
				break;
			case "Cisco_NX_OS" :
				CiscoNXOS ciscoNXOS = new CiscoNXOS(this.constName);
				ciscoNXOS.getCiscoNXOS( mgrCode);
				break;
			case "Cisco_IOS_XR" :
				CiscoIOSXR ciscoIOSXR = new CiscoIOSXR(this.constName);
				ciscoIOSXR.getCiscoIOSXR( mgrCode);
				break;
			case "Infra_Cisco" :
				InfraCiscoStd infraCiscoStd = new InfraCiscoStd(this.constName);
				infraCiscoStd.getInfraCiscoStd( mgrCode);
				break;
			case "Infra_Cisco_NX_OS" :
				InfraCiscoNXOS infraCiscoNXOS = new InfraCiscoNXOS(this.constName);
				infraCiscoNXOS.getInfraCiscoNXOS( mgrCode);
				break;
			case "Infra_Cisco_IOS_XR" :
				InfraCiscoIOSXR infraCiscoIOSXR = new InfraCiscoIOSXR(this.constName);
				infraCiscoIOSXR.getInfraCiscoIOSXR( mgrCode);
				break;
			case "Extreme" :
				Extreme extreme = new Extreme(this.constName);
				extreme.getExtreme( mgrCode);
				break;
			case "Huawei" :
				Huawei huawei = new Huawei(this.constName);
				huawei.getHuawei( mgrCode);
				break;
			case "FortiOS" :
				FortiOS fortiOS = new FortiOS(this.constName);
				fortiOS.getFortiOS( mgrCode);
				break;
			case "Infra_FortiOS" :
				InfraFortiOS infraFortiOS = new InfraFortiOS(this.constName);
				infraFortiOS.getInfraFortiOS( mgrCode);
				break;
			case "Juniper" :
				Juniper juniper = new Juniper(this.constName);
				juniper.getJuniper(mgrCode);
				break;
			case "Juniper_SRX" :
				JuniperSRX juniperSRX = new JuniperSRX(this.constName);
				juniperSRX.getJuniperSRX( mgrCode);
				break;
			case "Infra_Juniper_SRX" :
				InfraJuniperSRX infraJuniperSRX = new InfraJuniperSRX(this.constName);
				infraJuniperSRX.getInfraJuniperSRX( mgrCode);
				break;
			case "Netscreen" :
				Netscreen netscreen = new Netscreen(this.constName);
				netscreen.getNetscreen( mgrCode);
				break;
			case "Ddos_Peakflow" :
				DdosPeakflow ddosPeakflow = new DdosPeakflow(this.constName);
				ddosPeakflow.getDdosPeakflow( mgrCode);
				break;
			case "Ddos_Pravail" :
				DdosPravail ddosPravail = new DdosPravail(this.constName);
				ddosPravail.getDdosPravail( mgrCode);
				break;
			case "Passport" :
				Passport passport = new Passport(this.constName);
				passport.getPassport( mgrCode);
				break;
			case "Cmt_Cisco" :
				CmtCiscoStd cmtCiscoStd = new CmtCiscoStd(this.constName);
				cmtCiscoStd.getCmtCiscoStd( mgrCode);
				break;
			case "Cmt_Cisco_NX_OS" :
				CmtCiscoNXOS cmtCiscoNXOS = new CmtCiscoNXOS(this.constName);
				cmtCiscoNXOS.getCmtCiscoNXOS( mgrCode);
				break;
			case "Cmt_Cisco_IOS_XR" :
				CmtCiscoIOSXR cmtCiscoIOSXR = new CmtCiscoIOSXR(this.constName);
				cmtCiscoIOSXR.getCmtCiscoIOSXR( mgrCode);
				break;
			case "Scrt_Cisco" :
					ScrtCiscoStd scrtCiscoStd = new ScrtCiscoStd(this.constName);
					scrtCiscoStd.getScrtCiscoStd( mgrCode);
					break;
			case "Scrt_Cisco_NX_OS" :
					ScrtCiscoNXOS scrtCiscoNXOS = new ScrtCiscoNXOS(this.constName);
					scrtCiscoNXOS.getScrtCiscoNXOS( mgrCode);
				break;
			case "Scrt_Cisco_IOS_XR" :
					ScrtCiscoIOSXR scrtCiscoIOSXR = new ScrtCiscoIOSXR(this.constName);
					scrtCiscoIOSXR.getScrtCiscoIOSXR( mgrCode);
					break;
			default:
				break;
			}
			// =========================================
			// Write ResultFile
			// =========================================
			ExecReport execReport = new ExecReport(this.constName);
			// writeReport returns the empty string when no HOSTNAME section exists, so an unknown
			// vendor code, or a parse that recorded no HOSTNAME section, yields "" here.
			resultFile = execReport.writeReport();
		}
	// Each pass overwrites the previous name; with ConfigList's single-entry list only one report
	// is produced.
	return resultFile;
	}
}
