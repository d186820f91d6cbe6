/*
 * Converts between merchant request beans and a remote service's wire format. It builds
 * pipe-joined SHA-1 message hashes and form-field maps for init and data-pickup requests, and
 * parses the JSON replies into MerchantInitResponse and WibmoUserObject. Every method is static
 * and keeps no state; each call creates its own Gson, JsonParser and MessageDigest. The methods
 * fit a sequence: hash and send the init fields, read the short code from the init reply, then
 * build the pickup fields and decode the pickup reply. Hash field order and separators must match
 * the remote side exactly, since any reordering gives a different digest.
 */
package com.meltelix.wibmo.qco.merchant;

import com.meltelix.wibmo.qco.merchant.userBeans.PersonalInfo;
import com.meltelix.wibmo.qco.merchant.userBeans.WibmoAddress;
import com.meltelix.wibmo.qco.merchant.userBeans.WibmoPayment;
import com.meltelix.wibmo.qco.merchant.userBeans.WibmoUserObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class WibmoMerchantUtility {
	
	
	/**
	 * Parses a data-pickup reply into a fresh WibmoUserObject. Only status "000" fills in data.
	 * Any other non-null status copies the status and description and sets foundData false. A
	 * missing status returns the object at its defaults. Only null input is rejected here;
	 * malformed JSON or a non-object root makes the parser or getAsJsonObject throw instead.
	 */
	public static WibmoUserObject decodeDataPickupResponse(String responseString) throws Exception{
		
		if(responseString == null)
			throw new Exception("Invalid response data");


		WibmoUserObject wibmoUserObject = new WibmoUserObject();

		Gson gson = new Gson();

		JsonObject jObject = null;
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(responseString);
		jObject = element.getAsJsonObject();

		Set<String> collectionKeys;

		JsonElement jElement = jObject.get("status");
		// fromJson on a missing member yields null, which skips both branches and reaches the
		// default-valued return.
		String statusCode = gson.fromJson(jElement, String.class);

		jElement = jObject.get("description");
		String statusDesc = gson.fromJson(jElement, String.class);

		if(statusCode != null){
			if(statusCode.equals("000")){

				wibmoUserObject.setFoundData(true);
				wibmoUserObject.setStatusCode(statusCode);
				// The reply's own description is not used on success; statusDesc becomes the
				// literal SUCCESS.
				wibmoUserObject.setStatusDesc("SUCCESS");
				// got some data
				JsonArray JSONarray = jObject.getAsJsonArray("data");
				// A success reply with no data array still returns foundData true, with no user
				// fields set.
				if(JSONarray != null){
					JsonObject rereqObject = null;

					// Each array element is an object holding one or more data-share sections.
					// When the same section appears in several elements, the later element's
					// values overwrite the earlier ones.
					for(int i = 0; i < JSONarray.size(); i++)
					{
						rereqObject = JSONarray.get(i).getAsJsonObject();
						// Keys are copied into an insertion-ordered set first, so sections are
						// visited in JSON order; keys matching no branch are ignored.
						collectionKeys = new LinkedHashSet<String>();
						for(Map.Entry<String, JsonElement> entry : rereqObject.entrySet())
							collectionKeys.add(entry.getKey());
						for(String jsonKey : collectionKeys){


							if("w.ds.cid".equals(jsonKey)){

								// Each section value must be a JSON object. cid is read without a
								// has() check, so a section lacking it sets the customer id to
								// null.
								JsonObject packageDetail1 = rereqObject.getAsJsonObject(jsonKey);
								jElement = packageDetail1.get("cid");
								wibmoUserObject.setCustomerId(gson.fromJson(jElement, String.class));

							} else if("w.ds.pi".equals(jsonKey)){

								JsonObject packageDetail1 = rereqObject.getAsJsonObject(jsonKey);
								// A new PersonalInfo replaces any earlier one, so fields absent
								// from this section end up unset even if a previous element
								// supplied them.
								PersonalInfo personalInfo = new PersonalInfo();

								if(packageDetail1.has("name")){
									jElement = packageDetail1.get("name");
									personalInfo.setName(gson.fromJson(jElement, String.class));
								}
								if(packageDetail1.has("email")){
									jElement = packageDetail1.get("email");
									personalInfo.setEmail(gson.fromJson(jElement, String.class));
								}

								if(packageDetail1.has("gender")){
									jElement = packageDetail1.get("gender");
									personalInfo.setGender(gson.fromJson(jElement, String.class));
								}
								if(packageDetail1.has("ageRange")){
									jElement = packageDetail1.get("ageRange");
									personalInfo.setAgeRange(gson.fromJson(jElement, String.class));
								}
								wibmoUserObject.setPersonalInfo(personalInfo);

							} else if("w.ds.dob".equals(jsonKey)){

								JsonObject packageDetail1 = rereqObject.getAsJsonObject(jsonKey);
								if(packageDetail1.has("dob")){
									jElement = packageDetail1.get("dob");
									wibmoUserObject.setDobString(gson.fromJson(jElement, String.class));
								}

							} else if("w.ds.mob".equals(jsonKey)){

								JsonObject packageDetail1 = rereqObject.getAsJsonObject(jsonKey);

								if(packageDetail1.has("mob")){
									jElement = packageDetail1.get("mob");
									wibmoUserObject.setMobile(gson.fromJson(jElement, String.class));
								}

							} else if("w.ds.pt".equals(jsonKey)){

								JsonObject packageDetail1 = rereqObject.getAsJsonObject(jsonKey);

								if(packageDetail1.has("pt")){
									jElement = packageDetail1.get("pt");
									wibmoUserObject.setPaymentType(gson.fromJson(jElement, String.class));
								}

							} else if("w.ds.pay".equals(jsonKey)){
								JsonObject payment = rereqObject.getAsJsonObject(jsonKey);
								// Only members present in the section are copied; the rest stay at
								// WibmoPayment's defaults.
								WibmoPayment wibmoPayment = new WibmoPayment();
								if(payment.has("noc")){
									jElement = payment.get("noc");
									wibmoPayment.setNameOnCard(gson.fromJson(jElement, String.class));
								}
								if(payment.has("exp_yyyymm")){
									jElement = payment.get("exp_yyyymm");
									wibmoPayment.setCardExpiry(gson.fromJson(jElement, String.class));
								}
								if(payment.has("pan")){
									jElement = payment.get("pan");
									wibmoPayment.setCardNumber(gson.fromJson(jElement, String.class));
								}
								if(payment.has("cvv")){
									jElement = payment.get("cvv");
									wibmoPayment.setCvv(gson.fromJson(jElement, String.class));
								}
								// cvv2 is read after cvv into the same setter, so when both are
								// present the cvv2 value is the one kept.
								if(payment.has("cvv2")){
									jElement = payment.get("cvv2");
									wibmoPayment.setCvv(gson.fromJson(jElement, String.class));
								}
								
								wibmoUserObject.setPayment(wibmoPayment);

							} else if("w.ds.add_billing".equals(jsonKey)){
								
								// Billing and shipping use identical member names and mapping,
								// each into its own new WibmoAddress.
								JsonObject billingAddress = rereqObject.getAsJsonObject(jsonKey);
								WibmoAddress wibmoAddress = new WibmoAddress();
								if(billingAddress.has("line1")){
									jElement = billingAddress.get("line1");
									wibmoAddress.setLine1(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("line2")){
									jElement = billingAddress.get("line2");
									wibmoAddress.setLine2(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("street_info")){
									jElement = billingAddress.get("street_info");
									wibmoAddress.setStreetInfo(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("landmark")){
									jElement = billingAddress.get("landmark");
									wibmoAddress.setLandMark(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("city_town_village")){
									jElement = billingAddress.get("city_town_village");
									wibmoAddress.setCityTownVillage(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("district")){
									jElement = billingAddress.get("district");
									wibmoAddress.setDistrict(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("state")){
									jElement = billingAddress.get("state");
									wibmoAddress.setState(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("country")){
									jElement = billingAddress.get("country");
									wibmoAddress.setCountry(gson.fromJson(jElement, String.class));
								}
								if(billingAddress.has("zip_pin")){
									jElement = billingAddress.get("zip_pin");
									wibmoAddress.setZipCode(gson.fromJson(jElement, String.class));
								}
								
								wibmoUserObject.setBillingAddress(wibmoAddress);
								
							} else if("w.ds.add_shipping".equals(jsonKey)){
								
								JsonObject shippingAddress = rereqObject.getAsJsonObject(jsonKey);
								WibmoAddress wibmoAddress = new WibmoAddress();
								if(shippingAddress.has("line1")){
									jElement = shippingAddress.get("line1");
									wibmoAddress.setLine1(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("line2")){
									jElement = shippingAddress.get("line2");
									wibmoAddress.setLine2(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("street_info")){
									jElement = shippingAddress.get("street_info");
									wibmoAddress.setStreetInfo(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("landmark")){
									jElement = shippingAddress.get("landmark");
									wibmoAddress.setLandMark(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("city_town_village")){
									jElement = shippingAddress.get("city_town_village");
									wibmoAddress.setCityTownVillage(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("district")){
									jElement = shippingAddress.get("district");
									wibmoAddress.setDistrict(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("state")){
									jElement = shippingAddress.get("state");
									wibmoAddress.setState(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("country")){
									jElement = shippingAddress.get("country");
									wibmoAddress.setCountry(gson.fromJson(jElement, String.class));
								}
								if(shippingAddress.has("zip_pin")){
									jElement = shippingAddress.get("zip_pin");
									wibmoAddress.setZipCode(gson.fromJson(jElement, String.class));
								}
								
								wibmoUserObject.setShippingAddress(wibmoAddress);
							}

						}
					}
				}
			} else {
				wibmoUserObject.setFoundData(false);
				wibmoUserObject.setStatusCode(statusCode);
				wibmoUserObject.setStatusDesc(statusDesc);
			}
		}
		return(wibmoUserObject);
	}
	
	
	/**
	 * Parses the init reply. On status SUCCESS it builds four links from the request's domain URL
	 * and the returned short code. For domain D and shortURL abc, the links are D/qr/abc,
	 * D/pm/abc, D/t/abc and D/p/abc, and abc also becomes the QR id.
	 */
	public static MerchantInitResponse decodeInitRequest(MerchantInitRequest merchantInitRequest, String initReqRespString) throws Exception{
		Gson gson = new Gson();
		JsonObject jObject = null;
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(initReqRespString);
		jObject = element.getAsJsonObject();

		JsonElement jElement = jObject.get("status");
		String statusCode = gson.fromJson(jElement, String.class);

		// Unlike the pickup decoder, a missing status here is an error rather than an empty
		// result.
		if(statusCode == null)
			throw new Exception("Invalid response data");
		
		MerchantInitResponse merchantInitResponse = new MerchantInitResponse();
		merchantInitResponse.setStatus(statusCode);
		
		// Any status other than SUCCESS returns a response carrying only that status.
		if(statusCode.equals("SUCCESS")){
			// url shortner code
			jElement = jObject.get("shortURL");
			String shortnerCode = gson.fromJson(jElement, String.class);

			// Without a short code the response carries the status only, with all link fields
			// unset.
			if(shortnerCode != null){
				merchantInitResponse.setQrID(shortnerCode);
				merchantInitResponse.setQrImgLink(merchantInitRequest.getWibmoDomainUrl() + "/qr/" + shortnerCode);
				merchantInitResponse.setRegisterEventLink(merchantInitRequest.getWibmoDomainUrl() + "/pm/" + shortnerCode);
				merchantInitResponse.setTransactionLink(merchantInitRequest.getWibmoDomainUrl() + "/t/" + shortnerCode);
				merchantInitResponse.setEventStatusPollingLink(merchantInitRequest.getWibmoDomainUrl() + "/p/" + shortnerCode);
			}
		}
		

		return merchantInitResponse;
	}
	
	/**
	 * Builds the pickup request hash as SHA-1 over the UTF-8 bytes of
	 * appID|appTxnId|dssTxnId|appData|pickUpCode|key|, with a trailing pipe. For example, A, T, S,
	 * D, P and K give A|T|S|D|P|K|. The digest goes through Base64.encode and is returned without
	 * URL encoding.
	 */
	public static String generateDataPickupReqHash(MerchantDataPickupRequest dataPickupRequest, String appSecretKey) throws Exception{
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (Exception e1) {
			// If SHA-1 is unavailable the caller gets null rather than an exception.
			e1.printStackTrace();
			return null;
		}

		// Null getters turn into the text null in the joined string, so they change the digest
		// rather than failing.
		String hashString = dataPickupRequest.getAppID() + "|" + dataPickupRequest.getAppTxnId() + "|" + dataPickupRequest.getDataShareTxnID() + "|" + dataPickupRequest.getAppData() + "|" + dataPickupRequest.getDataPickUpCode() + "|" + appSecretKey + "|";

		byte[] hashValue = md.digest(hashString.getBytes("UTF-8"));
		String hash = new String(Base64.encode(hashValue));
		return hash;
	}
	
	
	/**
	 * Assembles the pickup form fields. When msgHash is null it is computed from the request and
	 * key; otherwise the caller's value is used unchanged. appData goes into the hash but is not
	 * sent as a field, and the HashMap gives the fields no order.
	 */
	public static Map<String, String> generateDataPickupRequestFieldsMap(MerchantDataPickupRequest dataPickupRequest, String msgHash, String appSecretKey)throws Exception {
		if(msgHash == null)
			msgHash = generateDataPickupReqHash(dataPickupRequest, appSecretKey);
			
		Map<String, String> pickupRequestFieldsMap = new HashMap<String, String>();

		// merchant app details
		pickupRequestFieldsMap.put("app_id", dataPickupRequest.getAppID());
		pickupRequestFieldsMap.put("app_txn_id", dataPickupRequest.getAppTxnId());
		pickupRequestFieldsMap.put("dss_txn_id", dataPickupRequest.getDataShareTxnID());
		pickupRequestFieldsMap.put("pick_up_code", dataPickupRequest.getDataPickUpCode());
		pickupRequestFieldsMap.put("msg_hash", msgHash);

		return pickupRequestFieldsMap;
	}
	
	
	
	/**
	 * Computes the init hash over
	 * reqType|appID|appTxnId|appData|txnAmt|txnCurrency|dataReq|supportedPaymentType|returnUrl|key|
	 * and returns it URL-encoded. A null key falls back to the request's own secret key. As a side
	 * effect, the encoded hash is stored on the request through setInitReqMsgHash, so the request
	 * changes even if the return value is discarded.
	 */
	public static String generateInitReqHash(MerchantInitRequest merchantInitRequest, String appSecretKey) throws Exception{
		if(appSecretKey == null)
			appSecretKey =  merchantInitRequest.getAppSecretKey() ;
		
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		
		// msg, displayAmt, txnDesc, zipCode and countryCode are sent in the init fields but are
		// not covered by this hash.
		String hashString = merchantInitRequest.getReqType() + "|" + merchantInitRequest.getAppID() + "|" + merchantInitRequest.getAppTxnId() + "|"
				+ merchantInitRequest.getAppData() + "|" + merchantInitRequest.getTxnAmt() + "|" + merchantInitRequest.getTxnCurrency() + "|"
				+ merchantInitRequest.getDataReq() + "|" + merchantInitRequest.getSupportedPaymentType() + "|" + merchantInitRequest.getReturnUrl() + "|"
				+ appSecretKey + "|";
		
		byte[] hashValue = md.digest(hashString.getBytes("UTF-8"));
		String hash = new String(Base64.encode(hashValue));
		String encodedHash = "";
		try{
			encodedHash = URLEncoder.encode(hash, "UTF-8");
		}catch(Exception ex){}
		
		merchantInitRequest.setInitReqMsgHash(encodedHash);
		return encodedHash;
		
	}
	
	/**
	 * Builds the init form fields. A null msgHash is generated and then URL-decoded back to the
	 * raw digest text, because generateInitReqHash already returns it encoded and the msg_hash
	 * entry below encodes it again. Decoding first keeps it from being encoded twice.
	 */
	public static Map<String, String> generateInitRequestFieldsMap(MerchantInitRequest merchantInitRequest, String msgHash)throws Exception {
		if(msgHash == null)
			msgHash = URLDecoder.decode(generateInitReqHash(merchantInitRequest, merchantInitRequest.getAppSecretKey()), "UTF-8");
			
		Map<String, String> initRequestFieldsMap = new HashMap<String, String>();

		// merchant app details
		initRequestFieldsMap.put("app_id", merchantInitRequest.getAppID());
		initRequestFieldsMap.put("app_txn_id", merchantInitRequest.getAppTxnId());
		// Free-text values are URL-encoded while ids, amounts and codes go in as-is.
		// URLEncoder.encode needs a non-null string, so appData, msg, dataReq, displayAmt,
		// returnUrl and txnDesc must all be set.
		initRequestFieldsMap.put("app_data", URLEncoder.encode(merchantInitRequest.getAppData(), "UTF-8"));

		// user & transaction details
		initRequestFieldsMap.put("msg", URLEncoder.encode(merchantInitRequest.getMsg(), "UTF-8"));
		initRequestFieldsMap.put("msg_hash", URLEncoder.encode(msgHash, "UTF-8"));
		initRequestFieldsMap.put("supported_payment_type", merchantInitRequest.getSupportedPaymentType());
		initRequestFieldsMap.put("data_req", URLEncoder.encode(merchantInitRequest.getDataReq(), "UTF-8"));
		initRequestFieldsMap.put("display_amt", URLEncoder.encode(merchantInitRequest.getDisplayAmt(), "UTF-8"));
		initRequestFieldsMap.put("txn_amt", merchantInitRequest.getTxnAmt());
		initRequestFieldsMap.put("txn_currency", merchantInitRequest.getTxnCurrency());
		initRequestFieldsMap.put("zip_code", merchantInitRequest.getZipCode());
		initRequestFieldsMap.put("country_code", merchantInitRequest.getCountryCode());

		// operational parameters
		initRequestFieldsMap.put("req_type", merchantInitRequest.getReqType());
		initRequestFieldsMap.put("return_url", URLEncoder.encode(merchantInitRequest.getReturnUrl(), "UTF-8"));
		initRequestFieldsMap.put("txn_desc", URLEncoder.encode(merchantInitRequest.getTxnDesc(), "UTF-8"));
		
		return initRequestFieldsMap;
	}
	
	
	/**
	 * Checks a hash received back for a pickup, computed over
	 * appID|appTxnId|appData|dssTxnId|statusCode|key|. Here appData and dssTxnId swap places
	 * compared with generateDataPickupReqHash, and the status code takes the pickup code's slot,
	 * so the two hashes are not interchangeable. A null msghash, or SHA-1 being unavailable, gives
	 * false.
	 */
	public static boolean validateMsgHashForDataPickup(MerchantDataPickupRequest dataPickupRequest, String appSecretKey, String msghash) throws Exception
	{
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
		
		String hashString = dataPickupRequest.getAppID() + "|" + dataPickupRequest.getAppTxnId() + "|" + dataPickupRequest.getAppData() +
				"|" + dataPickupRequest.getDataShareTxnID() + "|" + dataPickupRequest.getDataReqStatusCode() + "|" + appSecretKey + "|";

		byte[] hashValue = md.digest(hashString.getBytes("UTF-8"));
		String generateHash = new String(Base64.encode(hashValue));

		boolean hashWithMatch = false;
		// MessageDigest.isEqual compares the byte arrays in time that does not depend on where
		// they first differ. The received value is compared against the raw digest text, so a
		// URL-encoded hash would not match.
		if(msghash != null && MessageDigest.isEqual(generateHash.getBytes("UTF-8"), msghash.getBytes("UTF-8")))
			hashWithMatch = true;
		else{
			hashWithMatch = false;
			System.out.println("Rcvd " + msghash);
		}

		return hashWithMatch;
	}
	
}
