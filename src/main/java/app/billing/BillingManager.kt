/*
 * Wraps the Play Billing client for in-app products and reports every outcome through a single
 * Listener instead of return values. initialize (or connect with a listener) builds the client
 * with that listener as its purchase-update receiver and connects. After a successful connection
 * it queries owned in-app purchases. The query, launch and consume methods then use the same
 * client, and each async result is routed to a dedicated Listener callback. disconnect ends the
 * connection and drops the listener, so later results reach no one.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.audio2.Logger
import app.extensions.PurchaseMapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.calnonia.model.coin.ProductPurchase

/**
 * Holds one client per initialize call; calling initialize again replaces both the client and the
 * listener.
 */
public class BillingManager {
   /**
    * Assigned only by initialize with a non-null context; every method except disconnect reads it,
    * so they must run after a successful initialize.
    */
   private lateinit var billingClient: BillingClient

   /**
    * Null before initialize and after disconnect; all callbacks go through ?. and are silently
    * dropped while it is null.
    */
   private var listener: Listener?

   private var retryCount: Int = 0

   init {
      this.listener = null;
   }

   /**
    * A null context returns before anything is stored, leaving the previous listener and client
    * untouched.
    */
   public fun initialize(callback: Listener, context: Context?) {
      if (context == null) {
         return;
      }

      this.listener = callback;
      // The callback is also the client's PurchasesUpdatedListener, so purchase updates from
      // launched flows go straight to it rather than through this class.
      this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(callback).build();
      this.startConnection { responseCode, debugMessage -> onConnectionStatus(responseCode, debugMessage) };
   }

   // Retries the connection up to three times when the billing service disconnects
   private fun startConnection(onResult: (Int, String) -> Unit) {
      this.billingClient.startConnection(object : BillingClientStateListener {
         override fun onBillingServiceDisconnected() {
            // Disconnects with counts 0, 1 and 2 reconnect; the counter keeps rising after that,
            // so a fourth disconnect stops retrying until a setup finishes and resets it to 0.
            if (retryCount < 3) {
               startConnection(onResult);
            }

            retryCount = retryCount + 1;
         }

         override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Runs for every finished setup, success or failure; the result is judged later in
            // onConnectionStatus.
            onResult.invoke(billingResult.responseCode, billingResult.debugMessage);
            retryCount = 0;
         }
      });
   }

   public fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails, profileId: String, accountId: String) {
      val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
      val productDetailsParamsList = listOf(productDetailsParams);
      val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(profileId).setObfuscatedAccountId(accountId).build();
      this.billingClient.launchBillingFlow(activity, billingFlowParams);
   }

   /**
    * Does nothing when the client is not ready; the query's BillingResult is ignored and only the
    * purchase list is forwarded.
    */
   private fun queryOwnedPurchases() {
      if (this.isBillingReady()) {
         val params: QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
         this.billingClient.queryPurchasesAsync(params) { _: BillingResult, purchaseList: List<Purchase> ->
            onPurchasesQueried(purchaseList)
         };
      }
   }

   /**
    * Unlike queryProductDetail, this does nothing and fires no callback when the client is not
    * ready.
    */
   public fun queryProductDetailIfConnected(sku: String) {
      if (this.billingClient.isReady) {
         val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build();
         val productList = listOf(product);
         val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
         this.billingClient.queryProductDetailsAsync(params) { billingResult: BillingResult?, productDetailsList: List<ProductDetails> ->
            onSkuDetailsFetched(billingResult, productDetailsList)
         };
      }
   }

   /**
    * Queries without a readiness check, and results go to the single-sku callbacks.
    */
   public fun queryProductDetail(sku: String) {
      val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build();
      val productList = listOf(product);
      val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
      this.billingClient.queryProductDetailsAsync(params) { billingResult: BillingResult?, productDetailsList: List<ProductDetails> ->
         onSingleSkuLoaded(billingResult, productDetailsList)
      };
   }

   /**
    * Requests every sku as an in-app product; the handler treats an empty result as an error and
    * hands the requested skus back.
    */
   public fun queryAllProductDetails(skus: List<String>) {
      val productList = skus.map { id ->
         QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build()
      };

      val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
      this.billingClient.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
         onSubscriptionDetailsLoaded(skus, billingResult, productDetailsList)
      };
   }

   /**
    * Same request as queryAllProductDetails, but an empty result list still counts as success
    * here.
    */
   public fun queryProductDetails(skus: List<String>) {
      val productList = skus.map { id ->
         QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build()
      };

      val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
      this.billingClient.queryProductDetailsAsync(params) { billingResult: BillingResult?, productDetailsList: List<ProductDetails> ->
         onSkuDetailsLoaded(billingResult, productDetailsList)
      };
   }

   /**
    * Builds the same single-product flow as launchPurchaseFlow.
    */
   public fun launchSubscriptionFlow(activity: Activity, productDetail: ProductDetails, profileId: String, accountId: String) {
      val productDetailsParamsList = listOf(
         BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail).build()
      );
      val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setObfuscatedProfileId(profileId).setObfuscatedAccountId(accountId).build();
      this.billingClient.launchBillingFlow(activity, billingFlowParams);
   }

   public fun disconnect() {
      // The guard lets disconnect run before or without initialize; the listener is cleared only
      // when a client existed.
      if (this::billingClient.isInitialized) {
         this.billingClient.endConnection();
         this.listener = null;
      }
   }

   private fun isBillingReady(): Boolean {
      return this.billingClient.isReady;
   }

   // The screens that register themselves as the listener call initialize under this name too.
   public fun connect(callback: Listener, context: Context?) {
      this.initialize(callback, context);
   }

   /**
    * Leaves the listener and retry counter untouched. A ready client gets onConnected(0, "")
    * immediately on the calling thread. Otherwise one attempt is made with no retry, and a
    * disconnect is reported as -1, the library's service-disconnected code.
    */
   public fun connect(onConnected: (Int, String) -> Unit, onError: (Int, String) -> Unit) {
      if (!this.isBillingReady()) {
         this.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
               onError.invoke(-1, "onBillingServiceDisconnected");
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
               // An OK code alone is not enough; the client must also report ready, otherwise
               // onError receives the OK code.
               if (billingResult.responseCode == 0 && billingClient.isReady) {
                  onConnected.invoke(billingResult.responseCode, billingResult.debugMessage);
               } else {
                  onError.invoke(billingResult.responseCode, billingResult.debugMessage);
               }
            }
         });
      } else {
         onConnected.invoke(0, "");
      }
   }

   public fun consumePurchases(purchasesList: List<Purchase>) {
      // Each purchase gets its own consumeAsync call and reports back separately by token; an
      // empty list does nothing.
      for (purchase in purchasesList) {
         val consumeParams: ConsumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build();
         this.billingClient.consumeAsync(consumeParams) { billingResult: BillingResult?, purchaseToken: String ->
            onConsumeResult(billingResult, purchaseToken)
         };
      }
   }

   private fun onSkuDetailsLoaded(
      billingResult: BillingResult?,
      skuDetailsList: List<ProductDetails>,
   ) {
      // A null result is treated as a failure, which is why the error callbacks take nullable code
      // and message.
      if (billingResult != null && billingResult.responseCode == 0) {
         this.listener?.onSkuDetailsSuccess(skuDetailsList);
      } else {
         this.listener?.onSkuDetailsError(billingResult?.responseCode, billingResult?.debugMessage);
      }
   }

   private fun onSingleSkuLoaded(
      billingResult: BillingResult?,
      skuDetailsList: List<ProductDetails>,
   ) {
      if (billingResult != null && billingResult.responseCode == 0) {
         this.listener?.onSingleSkuDetailsSuccess(skuDetailsList);
      } else {
         this.listener?.onSingleSkuDetailsError(billingResult?.responseCode, billingResult?.debugMessage);
      }
   }

   private fun onSkuDetailsFetched(
      billingResult: BillingResult?,
      skuDetailsList: List<ProductDetails>,
   ) {
      if (billingResult != null && billingResult.responseCode == 0) {
         this.listener?.onProductDetailsSuccess(skuDetailsList);
      } else {
         this.listener?.onProductDetailsError(billingResult?.responseCode, billingResult?.debugMessage);
      }
   }

   private fun onSubscriptionDetailsLoaded(
      skus: List<String>,
      billingResult: BillingResult,
      productDetailsList: List<ProductDetails>,
   ) {
      // For example, code 0 with an empty list goes to the error callback with the requested skus
      // and that empty list.
      if (billingResult.responseCode == 0 && !productDetailsList.isEmpty()) {
         this.listener?.onSubscriptionDetailsSuccess(productDetailsList);
      } else {
         this.listener?.onSubscriptionDetailsError(skus, productDetailsList, billingResult.responseCode, billingResult.debugMessage);
      }
   }

   private fun onPurchasesQueried(purchases: List<Purchase>) {
      // An empty list fires no callback; purchases are mapped to ProductPurchase before delivery.
      if (!purchases.isEmpty()) {
         this.listener?.onPurchasesUpdated(PurchaseMapper.toProductPurchases(purchases));
      }
   }

   private fun onConsumeResult(billingResult: BillingResult?, purchaseToken: String) {
      // Every consume result is logged before it is dispatched.
      Logger.logDebug(message = "consumeAsync: $billingResult :: $purchaseToken");
      if (billingResult != null && billingResult.responseCode == 0) {
         this.listener?.onConsumeSuccess(billingResult.responseCode, purchaseToken);
      } else {
         this.listener?.onConsumeError(billingResult?.responseCode, purchaseToken, billingResult?.debugMessage);
      }
   }

   private fun onConnectionStatus(responseCode: Int, debugMessage: String) {
      // Only this branch queries owned purchases, so onConnected is called before the
      // onPurchasesUpdated that the query triggers.
      if (responseCode == 0 && this.billingClient.isReady) {
         this.listener?.onConnected(responseCode, debugMessage);

         this.queryOwnedPurchases();
      } else {
         this.listener?.onConnectionError(responseCode, debugMessage);
      }
   }

   /**
    * Implementers must supply onConnected, onConnectionError, onConsumeSuccess, onConsumeError,
    * onPurchasesUpdated(List<ProductPurchase>) and the inherited Play purchase-update method; the
    * detail callbacks default to doing nothing.
    */
   public interface Listener : PurchasesUpdatedListener {
      public fun onConnected(responseCode: Int, debugMessage: String)

      public fun onConnectionError(responseCode: Int, debugMessage: String)

      public fun onProductDetailsError(responseCode: Int?, debugMessage: String?) {
      }

      public fun onProductDetailsSuccess(productDetailsList: List<ProductDetails>) {
      }

      public fun onSkuDetailsError(responseCode: Int?, debugMessage: String?) {
      }

      public fun onSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
      }

      public fun onSingleSkuDetailsError(responseCode: Int?, debugMessage: String?) {
      }

      public fun onSingleSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
      }

      public fun onSubscriptionDetailsError(
         skus: List<String>,
         productDetailsList: List<ProductDetails>?,
         responseCode: Int?,
         debugMessage: String?,
      ) {
      }

      public fun onSubscriptionDetailsSuccess(productDetailsList: List<ProductDetails>) {
      }

      public fun onConsumeSuccess(responseCode: Int, purchaseToken: String)

      public fun onConsumeError(responseCode: Int?, purchaseToken: String, debugMessage: String?)

      public fun onPurchasesUpdated(purchases: List<ProductPurchase>)
   }

   // The screens name the listener after the coins store; it is the same interface.
   public typealias CoinsStoreListener = Listener

   companion object
}
