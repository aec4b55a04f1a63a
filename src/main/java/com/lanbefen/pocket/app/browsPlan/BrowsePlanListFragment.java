/*
 * Shows one category of recharge plans in a ListView. The category key comes from the fragment's
 * "plans" argument, and the JSON and the plan kind come from the hosting activity's intent extras
 * "plansResponse" and "btnClick". "Mobile" JSON is parsed into ViewplansMainpojo and "DTH" JSON
 * into DTHPlansMainPojo, then the list for the key is passed to one of three setters. Each setter
 * attaches an adapter only for a non-empty list and swallows any exception, so a missing list
 * leaves the view blank. The keys tested here must match the strings the pagers put under "plans".
 */
package com.lanbefen.pocket.app.browsPlan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.LogWriter;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.BrowsePlansAdapterList;
import com.lanbefen.pocket.app.adapter.DTHAddOnAdapter;
import com.lanbefen.pocket.app.adapter.DTHPlanAdapter;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.json.DTHPlansAddOnPojo;
import com.lanbefen.pocket.app.json.DTHPlansMainPojo;
import com.lanbefen.pocket.app.json.DTHPlansPojo;
import com.lanbefen.pocket.app.json.ViewPlansDecPojo;
import com.lanbefen.pocket.app.json.ViewplansMainpojo;
import com.lanbefen.pocket.app.progressDialog.CustomProgressDialog;

import java.lang.reflect.Type;
import java.util.List;

public class BrowsePlanListFragment extends Fragment {
    ListView listView;
    String plan;
    String itemString;
    Bundle args;
    String plansResponse="";
    AlertImpl alert;
    CustomProgressDialog progressDialog;
    String cirName,opName,strUrl,btnClick;
    Bundle extras;
    LogWriter log=new LogWriter();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.browse_listview, container, false);

        listView=(ListView)root.findViewById(R.id.listView) ;
        args=getArguments();
        // The pager sets this key when it creates the page, so it differs per tab while the extras
        // below are shared.
        plan=args.getString("plans");
        progressDialog=new CustomProgressDialog(getContext());
        alert=new AlertImpl(getContext());

        // Every tab reads the same activity extras and parses the whole response itself, then
        // keeps only its own category.
        extras = getActivity().getIntent().getExtras();
        plansResponse=extras.getString("plansResponse");
        btnClick=extras.getString("btnClick");
        log.i("plansResponse",plansResponse);
       // With an empty response nothing is parsed and the list stays without an adapter.
       if(!plansResponse.equals(""))
       {
           if(btnClick.equals("Mobile"))
           {
               Gson gson = new Gson();
               Type viewPlanType= new TypeToken<ViewplansMainpojo>(){}.getType();
               ViewplansMainpojo viewPlan = gson.fromJson(plansResponse,viewPlanType);
               // A key that matches none of these branches leaves the list empty without any
               // error.
               if(plan.equals("full"))
               {
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getfULLTT();
                   setAdapter(viewplanlst);
               }
               else if(plan.equals("top")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.gettOPUP();
                   setAdapter(viewplanlst);}
               else if(plan.equals("2g")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.get_2G();
                   setAdapter(viewplanlst);}
               else if(plan.equals("3g")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.get_3G4G();
                   setAdapter(viewplanlst);}
               else if(plan.equals("SMS")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getsMS();
                   setAdapter(viewplanlst);}
               else if(plan.equals("RATECUTTER")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getrATECUTTER();
                   setAdapter(viewplanlst);}
               else if(plan.equals("Romaing")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getRomaing();
                   setAdapter(viewplanlst);}
               else if(plan.equals("COMBO")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getcOMBO();
                   setAdapter(viewplanlst);}
               else if(plan.equals("FRC")){
                   List<ViewPlansDecPojo> viewplanlst = viewPlan.getfRC();
                   setAdapter(viewplanlst);}

           }
           else if(btnClick.equals("DTH"))
           {
               Gson gson = new Gson();
               Type dthViewPlanType= new TypeToken<DTHPlansMainPojo>(){}.getType();
               DTHPlansMainPojo dthPalnMain = gson.fromJson(plansResponse,dthViewPlanType);
               // These two keys are the ones DTHPlansPager puts at positions 0 and 1.
               if(plan.equals("Add-On Pack"))
               {
                   List<DTHPlansAddOnPojo> dthAddOn = dthPalnMain.getAddOnPack();
                   setAddOnAdapter(dthAddOn);
               }
               else if(plan.equals("Plans"))
               {
                   List<DTHPlansPojo> dthPalnLst = dthPalnMain.getPlan();
                   setDTHPlanAdapter(dthPalnLst);

               }

           }




       }


        return root;
    }

    /**
     * Binds DTH add-on packs; an empty list keeps any previous adapter, and a null list throws
     * inside the try and is ignored.
     */
    private void setAddOnAdapter(List<DTHPlansAddOnPojo> dthAddOnPlanLst) {
        try
        {
            if(dthAddOnPlanLst.size()!=0)
            {
                DTHAddOnAdapter adapter = new DTHAddOnAdapter(getActivity(),dthAddOnPlanLst);
                listView.setAdapter(adapter);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Same guard as the DTH setters, for mobile plan entries shown through BrowsePlansAdapterList.
     */
    private void setAdapter(List<ViewPlansDecPojo> viewplanlst) {
        try
        {
            if(viewplanlst.size()!=0)
            {
                BrowsePlansAdapterList list = new BrowsePlansAdapterList(getActivity(),viewplanlst);
                listView.setAdapter(list);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Binds DTH base plans with the same empty-list and exception handling as the other two
     * setters.
     */
    private void setDTHPlanAdapter(List<DTHPlansPojo> dthPalnLst) {
        try
        {
            if(dthPalnLst.size()!=0)
            {
                DTHPlanAdapter adapter = new DTHPlanAdapter(getActivity(),dthPalnLst);
                listView.setAdapter(adapter);
            }
        }
        catch (Exception e)
        {

        }



    }

}
