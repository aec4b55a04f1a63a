package com.lanbefen.pocket.app.getOffer;

/**
 * Callbacks for offer and plan lookups, carrying raw response strings for each result kind and for
 * errors.
 */
public interface IGetOffer {

   void getResponse(String getResponse);
   void getCustomerInfo(String getHeader);

   void errorMsg(String msg);
   void getFailResponse(String errorResponse);
   void getViewPlans(String planRespone);
   void getViewDthPlans(String planRespone);
}
