// Plain stand-in for Tencent Midas payment, which is not rebuilt here.
package com.tencent.midas.api.request;

public class APMidasGameRequest {
	public String offerId = "";
	public String openId = "";
	public String openKey = "";
	public String sessionId = "";
	public String sessionType = "";
	public String pf = "";
	public String pfKey = "";
}
