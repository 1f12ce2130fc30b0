/*
 * Declares the Retrofit contract through which the app reaches its backend: sign-in and profile,
 * addresses, clinics and reservations, products and categories, wishlist, cart and orders,
 * reviews, pets and content pages. Retrofit builds the implementation at runtime, and each suspend
 * method turns its arguments into one HTTP request. Each method returns the raw Response, so HTTP
 * error statuses come back for the caller to check, while transport failures are thrown as
 * exceptions. Most inputs travel as URL query parameters, even for POST and PUT; only the
 * multipart and form-encoded calls put data in a body. The interface keeps no state, and the base
 * URL and any auth headers come from how the Retrofit instance is configured.
 */
package com.dormemex.app.data.remote

import com.dormemex.app.data.model.BaseResponse
import com.dormemex.app.data.model.EndPointResponse
import com.dormemex.app.data.model.PaymentMethodModel
import com.dormemex.app.data.model.UserModel
import com.dormemex.app.data.model.WalletModel
import com.dormemex.app.data.model.address_model.AddressModel
import com.dormemex.app.data.model.address_model.SingleAddressItem
import com.dormemex.app.data.model.agenda_model.AgendaModel
import com.dormemex.app.data.model.agenda_model.DatesModel
import com.dormemex.app.data.model.animals.AnimalsModel
import com.dormemex.app.data.model.bank_accounts_model.BankAccountsModel
import com.dormemex.app.data.model.bill.BillModel
import com.dormemex.app.data.model.branches_model.BranchesModel
import com.dormemex.app.data.model.brands.BrandsModel
import com.dormemex.app.data.model.cart_model.CartModel
import com.dormemex.app.data.model.categories_model.CategoriesModel
import com.dormemex.app.data.model.cities_model.CitiesModel
import com.dormemex.app.data.model.clinics_model.ClinicDetailsModel
import com.dormemex.app.data.model.clinics_model.ClinicsModel
import com.dormemex.app.data.model.clinics_model.ServicesModel
import com.dormemex.app.data.model.contact_us_model.ContactUsModel
import com.dormemex.app.data.model.currency_model.CurrencyModel
import com.dormemex.app.data.model.faqs.FAQSModel
import com.dormemex.app.data.model.home.HomeModel
import com.dormemex.app.data.model.notification_model.NotificationModel
import com.dormemex.app.data.model.order_model.OrderModel
import com.dormemex.app.data.model.orders.OrdersModel
import com.dormemex.app.data.model.packages_model.PackagesModel
import com.dormemex.app.data.model.product_details_model.ProductDetailsModel
import com.dormemex.app.data.model.products_model.ProductsModel
import com.dormemex.app.data.model.products_model.UploadModel
import com.dormemex.app.data.model.reasons_model.ReasonsModel
import com.dormemex.app.data.model.regions_model.RegionsModel
import com.dormemex.app.data.model.register_model.RegisterModel
import com.dormemex.app.data.model.reservation_model.ReservationModel
import com.dormemex.app.data.model.reservation_model.ReservationsModel
import com.dormemex.app.data.model.reviews.ReviewItem
import com.dormemex.app.data.model.reviews.ReviewsModel
import com.dormemex.app.data.model.settings.SettingsModel
import com.dormemex.app.data.model.tweets_model.TweetsModel
import com.dormemex.app.data.model.wishlist_model.WishListModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {
    //LOGIN USER
    @POST("login")
    suspend fun login(
        @Query("phone") emailOrPhone: String,
        @Query("password") password: String?,
        @Query("device[token]") fireBaseToken: String? = null,
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>

    //LOGOUT USER
    @POST("logout")
    suspend fun logout(
        @Query("device[token]") fireBaseToken: String? = null,
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>


    //RESET PASSWORD REGISTER USER
    @POST("forgot-password/reset")
    suspend fun resetPassword(
        @Query("password") password: String?,
        @Query("passwordConfirmation") password_confirmation: String?,
        @Query("phone") emailOrPhone: String?,
        @Query("code") code: String = "0",
        @Query("device[token]") fireBaseToken: String = "0",
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>

    //RESEND CODE REGISTER USER
    @GET("register/resend-code/{phone}")
    suspend fun resendOtp(@Path("phone") emailOrPhone: String?): Response<EndPointResponse<RegisterModel>>

    //VERIFY CODE
    @GET("forgot-password/verify/{email}/{code}")
    suspend fun verify(
        @Path("code") verificationCode: String?,
        @Path("email") emailOrPhone: String?,
        @Query("type") type: String = "register"
    ): Response<EndPointResponse<RegisterModel>>

    //FORGET PASSWORD USER
    @POST("forgot-password")
    suspend fun forgetPassword(
        @Query("phone") emailOrPhone: String?
    ): Response<EndPointResponse<RegisterModel>>

    //RESEND CODE USER
    @POST("forgot-password")
    suspend fun resend(
        @Query("phone") emailOrPhone: String?,
        @Query("type") type: String = "register"
    ): Response<EndPointResponse<RegisterModel>>

    //VERIFY USER
    @GET("register/otp/verify/{phone}/{code}")
    suspend fun verifyUser(
        @Path("code") verificationCode: String?,
        @Path("phone") emailOrPhone: String?,
        @Query("type") type: String = "register"
    ): Response<EndPointResponse<RegisterModel>>


    //REGISTER USER
    @POST("register")
    suspend fun register(
        @Query("name") name: String?,
        @Query("email") email: String?,
        @Query("phone") phoneNumber: String?,
        @Query("password") password: String?,
        @Query("passwordConfirmation") password_confirmation: String?,
        @Query("device[token]") fireBaseToken: String?,
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>

    /**
     * Fetches another customer by id, while myProfile below takes no id and returns the caller's
     * own record from the same RegisterModel shape.
     */
    @GET("customers/{id}")
    suspend fun profile(@Path("id") id: String): Response<EndPointResponse<RegisterModel>>

    @GET("profile")
    suspend fun myProfile(): Response<EndPointResponse<RegisterModel>>

    /**
     * Multipart overload: the text fields still go in the query string, and only the optional
     * header part goes in the multipart body. This parameter list ends with bio then image, while
     * the overload below lists image then bio, so positional calls bind those two differently.
     */
    @Multipart
    @POST("profile")
    suspend fun updateProfile(
        @Query("name") name: String?,
        @Query("firstName") fName: String? = null,
        @Query("lastName") lName: String? = null,
        @Query("phone") phoneNumber: String?,
        @Query("email") email: String?,
        @Query("username") username: String? = null,
        @Query("bio") bio: String? = null,
        @Query("image") image: String? = null,
        @Part header: MultipartBody.Part? = null
    ): Response<EndPointResponse<RegisterModel>>

    /**
     * Plain overload on the same URL with no body. Every null field is dropped, so passing only
     * name, phone and email sends just those three query parameters.
     */
    @POST("profile")
    suspend fun updateProfile(
        @Query("name") name: String?,
        @Query("firstName") fName: String? = null,
        @Query("lastName") lName: String? = null,
        @Query("phone") phoneNumber: String?,
        @Query("email") email: String?,
        @Query("username") username: String? = null,
        @Query("image") image: String? = null,
        @Query("bio") bio: String? = null
    ): Response<EndPointResponse<RegisterModel>>


    /**
     * Shares the profile URL with updateProfile and changes the password by sending
     * currentPassword, password and passwordConfirmation instead of profile fields.
     */
    @POST("profile")
    suspend fun updatePassword(
        @Query("currentPassword") oldPassword: String?,
        @Query("password") password: String?,
        @Query("passwordConfirmation") password_confirmation: String?
    ): Response<EndPointResponse<RegisterModel>>

    /**
     * Deletes the signed-in account. The body is decoded as Any because no typed payload is
     * expected.
     */
    @DELETE("delete/my/account")
    suspend fun deleteProfile(): Response<EndPointResponse<Any>>

    /**
     * Sends every part in the list in one multipart request. The returned UploadModel is what
     * callers read back after the upload.
     */
    @Multipart
    @POST("uploads")
    suspend fun uploads(
        @Part uploads: List<MultipartBody.Part>
    ): Response<EndPointResponse<UploadModel>>


    /**
     * For this and the other list endpoints with a paginate flag, the default false is sent as
     * paginate=false. Passing null omits the parameter entirely.
     */
    @GET("address-book")
    suspend fun myAddresses(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<AddressModel>>

    /**
     * Loads the city list. The city id used by addAddress and updateAddress is chosen from these
     * results.
     */
    @GET("cities")
    suspend fun cities(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<CitiesModel>>

    /**
     * Same pattern as cities, decoded into RegionsModel.
     */
    @GET("regions")
    suspend fun regions(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<RegionsModel>>

    /**
     * Lists bank accounts. The same paginate rule applies: the default false is sent, and null
     * omits it.
     */
    @GET("bank-accounts")
    suspend fun bankAccounts(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<BankAccountsModel>>

    /**
     * Reads the wallet with the same paginate convention.
     */
    @GET("wallet")
    suspend fun wallet(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<WalletModel>>

    /**
     * Creates an address entirely from query parameters. The name argument is sent under the key
     * name, and location[lat] and location[lng] form bracketed keys, for example
     * location[lat]=24.7&location[lng]=46.6. Optional fields that are null, including isPrimary,
     * are left out.
     */
    @POST("address-book")
    suspend fun addAddress(
        @Query("name") firstName: String,
        @Query("lastName") lastName: String? = null,
        @Query("phone") phone: String,
        @Query("address") address: String,
        @Query("city") cityId: Int,
        @Query("district") district: String? = null,
        @Query("location[lat]") lat: Double? = null,
        @Query("location[lng]") lng: Double? = null,
        @Query("isPrimary") isPrimary: Int? = null
    ): Response<EndPointResponse<SingleAddressItem>>

    /**
     * Requests the address code again. Pairs with verifyAddress, which submits the code the user
     * received.
     */
    @GET("address-book/{addressId}/resend")
    suspend fun resendAddress(@Path("addressId") addressId: Int): Response<EndPointResponse<SingleAddressItem>>

    /**
     * Same fields as addAddress, but sent as PUT with the address id in the path. Null optional
     * fields are omitted rather than cleared.
     */
    @PUT("address-book/{id}")
    suspend fun updateAddress(
        @Path("id") addressId: Int,
        @Query("name") firstName: String,
        @Query("lastName") lastName: String? = null,
        @Query("phone") phone: String,
        @Query("address") address: String,
        @Query("city") cityId: Int,
        @Query("district") district: String? = null,
        @Query("location[lat]") lat: Double? = null,
        @Query("location[lng]") lng: Double? = null,
        @Query("isPrimary") isPrimary: Int? = null
    ): Response<EndPointResponse<SingleAddressItem>>

    /**
     * Removes the address whose id is placed in the path.
     */
    @DELETE("address-book/{id}")
    suspend fun deleteAddress(@Path("id") addressId: Int): Response<EndPointResponse<Any>>

    /**
     * Both path segments are filled by name, so addressId=7 and code="1234" produce
     * address-book/7/verify/1234.
     */
    @GET("address-book/{addressId}/verify/{code}")
    suspend fun verifyAddress(
        @Path("addressId") addressId: Int,
        @Path("code") code: String
    ): Response<EndPointResponse<SingleAddressItem>>


    /**
     * orderBy defaults to distance, so a bare clinics() call asks for that ordering. name,
     * categoryId and page are sent only when non-null.
     */
    @GET("clinics")
    suspend fun clinics(
        @Query("orderBy") orderBy: String? = "distance",
        @Query("name") name: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("page") page: Int? = null,
    ): Response<EndPointResponse<ClinicsModel>>

    /**
     * The id defaults to 1 when the caller gives none. An explicit null would leave the path
     * unfilled and fail.
     */
    @GET("clinics/{id}")
    suspend fun clinic(@Path("id") id: Int? = 1): Response<EndPointResponse<ClinicDetailsModel>>

    /**
     * Lists branches. The id used by chooseBranch comes from these items.
     */
    @GET("branches")
    suspend fun branches(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<BranchesModel>>

    /**
     * Lists packages with the usual paginate flag.
     */
    @GET("packages")
    suspend fun myPackages(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<PackagesModel>>

    /**
     * Selects a branch by the id placed in the path, and decodes the reply as Any.
     */
    @POST("branches/{branchId}/choose")
    suspend fun chooseBranch(@Path("branchId") branchId: Int): Response<EndPointResponse<Any>>


    /**
     * Reads contact details. postContactUs below is the write side.
     */
    @GET("contact-us")
    suspend fun contactUs(): Response<EndPointResponse<ContactUsModel>>

    /**
     * The about, privacy and terms pages all decode into SettingsModel from different pages/
     * paths.
     */
    @GET("pages/about-us")
    suspend fun aboutUs(): Response<EndPointResponse<SettingsModel>>

    /**
     * Reads the FAQ page into FAQSModel.
     */
    @GET("pages/faq")
    suspend fun faqs(): Response<EndPointResponse<FAQSModel>>

    /**
     * Sends a contact form as query parameters, with type fixed to contact unless overridden.
     */
    @POST("contact-us/submit")
    suspend fun postContactUs(
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("subject") subject: String,
        @Query("message") message: String,
        @Query("type") type: String = "contact"
    ): Response<EndPointResponse<Any>>

    /**
     * A complaint can be tied to an order, a reservation, both or neither. Each id is sent only
     * when non-null.
     */
    @POST("complains")
    suspend fun sendComplain(
        @Query("complain") complain: String,
        @Query("order") orderId: Int? = null,
        @Query("reservation") reservation: Int? = null
    ): Response<EndPointResponse<Any>>

    /**
     * Same SettingsModel shape as aboutUs, read from the privacy-policy page.
     */
    @GET("pages/privacy-policy")
    suspend fun privacy(): Response<EndPointResponse<SettingsModel>>

    /**
     * Same SettingsModel shape, read from the terms-and-conditions page.
     */
    @GET("pages/terms-and-conditions")
    suspend fun termsConditions(): Response<EndPointResponse<SettingsModel>>


    /**
     * Starts at page 1 by default. Callers page forward by passing higher numbers.
     */
    @GET("notifications")
    suspend fun notifications(
        @Query("page") page: Int? = 1
    ): Response<EndPointResponse<NotificationModel>>


    /**
     * The user id goes under the liked key, and page is a String here rather than an Int.
     */
    @GET("tweets")
    suspend fun userLikes(
        @Query("liked") userId: Int,
        @Query("page") page: String
    ): Response<EndPointResponse<TweetsModel>>

    /**
     * Loads settings from the allSettingDeliveryMen path into SettingsModel.
     */
    @GET("allSettingDeliveryMen")
    suspend fun settings(): Response<EndPointResponse<SettingsModel>>

    /**
     * paginate is a String with default "false", so it is always sent unless the caller passes
     * another string.
     */
    @GET("currencies")
    suspend fun currencies(@Query("paginate") paginate: String = "false"): Response<EndPointResponse<CurrencyModel>>

    /**
     * Sent as POST carrying _method=PUT, for a server that reads that field as the real verb. A
     * null currency omits the currency parameter.
     */
    @POST("update-currency")
    suspend fun setCurrency(
        @Query("currency") currency: Int? = null,
        @Query("_method") method: String = "PUT"
    ): Response<EndPointResponse<RegisterModel>>

    /**
     * Each location[...] key is sent only when non-null. The reply is decoded as UserModel, unlike
     * most profile calls, which return RegisterModel.
     */
    @POST("set-location")
    suspend fun updateLocation(
        @Query("location[lat]") lat: Double? = null,
        @Query("location[lng]") lng: Double? = null,
        @Query("location[address]") address: String? = null
    ): Response<EndPointResponse<UserModel>>


    /**
     * Without a clinicId the request carries only paginate=false.
     */
    @GET("clinic-services")
    suspend fun clinicServices(
        @Query("clinicId") clinicId: Int? = null,
        @Query("paginate") paginate: Boolean? = false
    ): Response<EndPointResponse<ServicesModel>>

    /**
     * Overload of reservations that creates a booking. services is expanded into one services[]
     * pair per element, so listOf(3, 5) gives services[]=3&services[]=5, and an empty list sends
     * none. inClinic defaults to 1, and address is sent only when non-null.
     */
    @POST("reservations")
    suspend fun reservations(
        @Query("clinic") clinicId: String,
        @Query("services[]") services: List<Int>,
        @Query("startTime") startTime: String,
        @Query("reservationDate") reservationDate: String,
        @Query("animal") animalId: Int,
        @Query("description") description: String? = null,
        @Query("inClinic") inClinic: Int = 1,
        @Query("address") addressId: Int? = null,
    ): Response<EndPointResponse<ReservationModel>>

    /**
     * A GET with the coupon code and order id in the path, returning the updated ReservationModel.
     */
    @GET("reservations/coupons/{code}/{orderId}")
    suspend fun coupon(
        @Path("code") code: String,
        @Path("orderId") orderId: Int
    ): Response<EndPointResponse<ReservationModel>>

    /**
     * Listing overload of reservations, told apart from the booking overload by its single page
     * parameter. A null page is omitted.
     */
    @GET("reservations")
    suspend fun reservations(
        @Query("page") page: Int? = null
    ): Response<EndPointResponse<ReservationsModel>>

    /**
     * Fetches one reservation by the id placed in the path.
     */
    @GET("reservations/{id}")
    suspend fun reservationDetails(
        @Path("id") id: Int
    ): Response<EndPointResponse<ReservationModel>>

    /**
     * The paymentMethodData[...] keys are sent only when non-null. For example, a payment method
     * with no transfer details sends just id and paymentMethod, while a bank transfer adds the
     * holder name, account number, amount, date, name, image and bankAccount that the caller
     * supplies.
     */
    @POST("reservations/create")
    suspend fun createReservation(
        @Query("id") id: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query("paymentMethodData[accountHolderName]") accountName: String? = null,
        @Query("paymentMethodData[accountNumber]") accountNumber: String? = null,
        @Query("paymentMethodData[amount]") amount: String? = null,
        @Query("paymentMethodData[transferDate]") transferDate: String? = null,
        @Query("paymentMethodData[name]") bankName: String? = null,
        @Query("paymentMethodData[image]") bankImage: String? = null,
        @Query("paymentMethodData[bankAccount]") bankAccount: String? = null,
    ): Response<EndPointResponse<ReservationModel>>

    //LOGIN USER WITH FACEBOOK
    @POST("login/facebook")
    suspend fun signFacebook(
        @Query("accessToken") accessToken: String,
        @Query("device[token]") fireBaseToken: String? = null,
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>


    /**
     * Mirrors the Facebook login but passes an idToken. The device token is omitted when null.
     */
    @POST("login/google")
    suspend fun signGoogle(
        @Query("idToken") idToken: String,
        @Query("device[token]") fireBaseToken: String? = null,
        @Query("device[type]") type: String = "android"
    ): Response<EndPointResponse<RegisterModel>>

    /**
     * Takes no input and decodes into BaseResponse rather than RegisterModel.
     */
    @POST("login/guests")
    suspend fun guestToken(): Response<EndPointResponse<BaseResponse>>

    /**
     * Loads the home screen payload in one call.
     */
    @GET("home")
    suspend fun home(): Response<EndPointResponse<HomeModel>>

    /**
     * Fetches one product by the id placed in the path.
     */
    @GET("products/{id}")
    suspend fun productDetails(@Path("id") productId: Int): Response<EndPointResponse<ProductDetailsModel>>

    /**
     * Each map entry becomes a query parameter through its toString value, so a null value is
     * rejected. HashMap iteration order decides the order of parameters in the URL. page is always
     * added and defaults to 1.
     */
    @GET("products")
    suspend fun products(
        @QueryMap map: HashMap<String, Any>,
        @Query("page") page: Int = 1
    ): Response<EndPointResponse<ProductsModel>>


    /**
     * Each non-null argument adds one parameter, and list arguments repeat their key per element.
     * The five orderBy[] arguments share a key and are appended in declaration order, so
     * sortByPrice="price" with desc="desc" yields orderBy[]=price&orderBy[]=desc. orderBy without
     * brackets is a separate key, filled from sortType. attributes is a list sent under a key
     * without brackets.
     */
    @GET("products")
    suspend fun productsByCat(
        @Query("branch") branch: Int? = null,
        @Query("minPrice") minPrice: Float? = null,
        @Query("maxPrice") maxPrice: Float? = null,
        @Query("category") categoryId: Int? = null,
        @Query("categoryTree") baseCategory: Int? = null,
        @Query("brand") brand: Int? = null,
        @Query("name") name: String? = null,
        @Query("deepSearch") deepSearch: String? = null,
        @Query("categories[]") categories: List<Int>? = null,
        @Query("brands[]") brands: List<Int>? = null, @Query("attributes") attributes: List<Int>? = null,
        @Query("specials") specials: Int? = null,
        @Query("bestSeller") bestSeller: Int? = null,
        @Query("newest") newArrivals: Int? = null,
        @Query("oldest") oldest: Int? = null,
        @Query("highestPrice") highestPrice: Int? = null,
        @Query("lowestPrice") lowestPrice: Int? = null,
        @Query("highestRate") highestRate: Int? = null,
        @Query("orderBy") sortType: String? = null,
        @Query("orderBy[]") sortByPrice: String? = null,
        @Query("orderBy[]") sortByCreated: String? = null,
        @Query("orderBy[]") sortByRate: String? = null,
        @Query("orderBy[]") sortByAlpha: String? = null,
        @Query("orderBy[]") desc: String? = null,
        @Query("page") page: Int? = null
    ): Response<EndPointResponse<ProductsModel>>

    /**
     * Same reviews endpoint as the product variant below, filtered by the clinic key instead. The
     * sort flags are sent only when non-null.
     */
    @GET("reviews")
    suspend fun reviewsClinics(
        @Query("clinic") clinicId: String,
        @Query("highReviews") highReviews: Int? = null,
        @Query("newest") newest: Int? = null,
        @Query("oldest") oldest: Int? = null,
        @Query("paginate") paginate: Boolean? = false
    ): Response<EndPointResponse<ReviewsModel>>

    /**
     * Filters reviews by product. The highReviews, newest and oldest flags are sent only when
     * non-null.
     */
    @GET("reviews")
    suspend fun reviews(
        @Query("product") productId: String,
        @Query("highReviews") highReviews: Int? = null,
        @Query("newest") newest: Int? = null,
        @Query("oldest") oldest: Int? = null,
        @Query("paginate") paginate: Boolean? = false
    ): Response<EndPointResponse<ReviewsModel>>

    /**
     * The parent argument is sent as isRoot, default true, so a bare call asks for root
     * categories. type is added only when given.
     */
    @GET("categories")
    suspend fun categories(
        @Query("paginate") paginate: Boolean? = false,
        @Query("isRoot") parent: Boolean? = true,
        @Query("type") type: String? = null
    ): Response<EndPointResponse<CategoriesModel>>

    /**
     * Same categories endpoint with type fixed to clinic by default.
     */
    @GET("categories")
    suspend fun clinicsCategories(
        @Query("type") type: String = "clinic",
        @Query("paginate") paginate: Boolean? = false
    ): Response<EndPointResponse<CategoriesModel>>

    /**
     * Here the category id is sent under the parent key to list its children.
     */
    @GET("categories")
    suspend fun subCategories(
        @Query("parent") categoryId: String,
        @Query("paginate") paginate: Boolean? = false
    ): Response<EndPointResponse<CategoriesModel>>


    /**
     * Lists wishlist items. A null page is omitted.
     */
    @GET("wishlist")
    suspend fun favourites(
        @Query("page") page: Int? = null
    ): Response<EndPointResponse<WishListModel>>

    /**
     * One endpoint adds either a product or a clinic, depending on which id is non-null. If both
     * are null, the POST carries no parameters.
     */
    @POST("wishlist")
    suspend fun like(
        @Query("product") productId: Int? = null,
        @Query("clinic") clinicId: Int? = null
    ): Response<EndPointResponse<Any>>

    /**
     * Removal is split by kind in the path, for example wishlist/12/product. The nullable default
     * cannot produce a valid URL, so callers must pass an id.
     */
    @DELETE("wishlist/{productId}/product")
    suspend fun removeLike(
        @Path("productId") productId: Int? = null
    ): Response<EndPointResponse<Any>>

    /**
     * Clinic counterpart of removeLike, using wishlist/{clinicId}/clinic.
     */
    @DELETE("wishlist/{clinicId}/clinic")
    suspend fun removeLikeClinic(
        @Path("clinicId") clinicId: Int? = null
    ): Response<EndPointResponse<Any>>

    // Cart
    @POST("cart/coupon")
    suspend fun addCoupon(
        @Query("code") code: String
    ): Response<EndPointResponse<CartModel>>

    /**
     * Removes the applied coupon and returns the recalculated cart.
     */
    @DELETE("cart/coupon")
    suspend fun removeCoupon(): Response<EndPointResponse<CartModel>>

    /**
     * Lists orders. The page parameter is sent only when non-null.
     */
    @GET("orders")
    suspend fun orders(
        @Query("page") page: Int? = null
    ): Response<EndPointResponse<OrdersModel>>

    /**
     * Fetches one order. The id is a String here.
     */
    @GET("orders/{orderId}")
    suspend fun order(
        @Path("orderId") orderId: String
    ): Response<EndPointResponse<OrderModel>>

    /**
     * Asks the server to re-create a past order, decoding the reply as Any.
     */
    @GET("orders/{id}/re-order")
    suspend fun reOrder(
        @Path("id") orderId: String?
    ): Response<EndPointResponse<Any>>

    /**
     * Looks an order up by checkout id through the transaction sub-path.
     */
    @GET("orders/{checkoutId}/transaction")
    suspend fun getOrdertByCheckOutId(@Path("checkoutId") checkoutId: String?): Response<EndPointResponse<OrderModel>>


    /**
     * Reads the whole cart as CartModel.
     */
    @GET("cart")
    suspend fun cart(): Response<EndPointResponse<CartModel>>

    /**
     * Hits the same cart URL as cart() but decodes into BillModel. The shippingAddress parameter
     * is added only when an address id is given.
     */
    @GET("cart")
    suspend fun bill(
        @Query("shippingAddress") addressId: Int? = null
    ): Response<EndPointResponse<BillModel>>

    /**
     * Adds a product by query parameters, with quantity "1" and type product by default. vendorId
     * is sent only when non-null.
     */
    @POST("cart")
    suspend fun addTOCartWithoutOption(
        @Query("id") productId: String,
        @Query("quantity") quantity: String = "1",
        @Query("vendorId") vendorId: Int? = null,
        @Query("type") type: String = "product"
    ): Response<EndPointResponse<CartModel>>


    /**
     * Unlike addTOCartWithoutOption, the map entries go in a form-encoded body. Each entry becomes
     * a field, and null values are rejected.
     */
    @FormUrlEncoded
    @POST("cart")
    suspend fun addItemToCart(@FieldMap map: HashMap<String, Any>): Response<EndPointResponse<CartModel>>

    /**
     * POST with _method=PUT. quantity is a String and defaults to "1".
     */
    @POST("cart/{id}/quantity")
    suspend fun updateItemCart(
        @Path("id") productId: String,
        @Query("quantity") quantity: String = "1",
        @Query("_method") _method: String = "PUT"
    ): Response<EndPointResponse<CartModel>>

    /**
     * Deletes one cart item by the id placed in the path.
     */
    @DELETE("cart/{id}/items")
    suspend fun removeItemCart(
        @Path("id") productId: String
    ): Response<EndPointResponse<CartModel>>

    /**
     * Clears one vendor's part of the cart, identified by vendorId in the path.
     */
    @DELETE("cart/vendor-cart/{vendorId}")
    suspend fun removeBillCart(
        @Path("vendorId") vendorId: Int
    ): Response<EndPointResponse<CartModel>>

    /**
     * Clears the whole cart and returns the resulting CartModel.
     */
    @DELETE("cart")
    suspend fun clearCart(): Response<EndPointResponse<CartModel>>

    /**
     * Only paymentMethod is required. Shipping, address, notes and each paymentMethodData[...]
     * field are sent only when non-null, so the request size depends on the chosen method.
     */
    @POST("orders")
    suspend fun createOrder(
        @Query("paymentMethod") paymentMethod: String,
        @Query("shippingMethod") shippingMethod: String? = null,
        @Query("address") address: Int? = null,
        @Query("paymentMethodData[accountHolderName]") accountName: String? = null,
        @Query("paymentMethodData[accountNumber]") accountNumber: String? = null,
        @Query("paymentMethodData[amount]") amount: String? = null,
        @Query("paymentMethodData[transferDate]") transferDate: String? = null,
        @Query("paymentMethodData[name]") bankName: String? = null,
        @Query("paymentMethodData[image]") bankImage: String? = null,
        @Query("paymentMethodData[bankAccount]") bankAccount: String? = null,
        @Query("notes") notes: String? = null,
    ): Response<EndPointResponse<OrderModel>>


    /**
     * Combines a form body built from the map with a required shippingAddress query parameter in
     * the same request.
     */
    @FormUrlEncoded
    @POST("cart/shipping")
    suspend fun setCartShipping(
        @FieldMap map: HashMap<String, Any>,
        @Query("shippingAddress") shippingAddress: Int
    ): Response<EndPointResponse<CartModel>>


    //PAYMENT METHOD
    @GET("payments/list-methods")
    suspend fun paymentMethods(): Response<EndPointResponse<PaymentMethodModel>>

    //**AGENDA
    @GET("agenda/{clinicId}/six-months")
    suspend fun rangeMonthsDates(
        @Path("clinicId") clinicId: String
    ): Response<EndPointResponse<DatesModel>>

    //**AGENDA
    @GET("agenda/{clinicId}/{date}")
    suspend fun agenda(
        @Path("clinicId") clinicId: String,
        @Path("date") date: String,
        @Query("services[]") services: List<Int>
    ): Response<EndPointResponse<AgendaModel>>

    /**
     * The type default fills the path as reviews/product. For example, productId="5" with the
     * other arguments left at their defaults gives reviews/product?product=5&rate=1.0. Passing a
     * null rate omits it.
     */
    @POST("reviews/{type}")
    suspend fun rate(
        @Path("type") type: String = "product",
        @Query("clinic") clinicId: String? = null,
        @Query("product") productId: String? = null,
        @Query("comment") comment: String? = null,
        @Query("rate") rate: Float? = 1f
    ): Response<EndPointResponse<ReviewItem>>

    /**
     * Posts a comment against typeId, with type defaulting to tweet.
     */
    @POST("comments")
    suspend fun addComments(
        @Query("comment") comment: String,
        @Query("typeId") typeId: String,
        @Query("type") type: String = "tweet"
    ): Response<EndPointResponse<Any>>

    /**
     * Lists the user's animals. The id passed to a reservation as animalId comes from these items.
     */
    @GET("animals")
    suspend fun animals(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<AnimalsModel>>

    /**
     * vaccines is expanded into repeated vaccines[] parameters. A null or empty list sends none.
     */
    @POST("animals")
    suspend fun addAnimal(
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("passportNumber") passportNumber: String,
        @Query("vaccines[]") vaccines: List<String>? = null
    ): Response<EndPointResponse<Any>>

    /**
     * Lists brands with the usual paginate flag.
     */
    @GET("brands")
    suspend fun brands(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<BrandsModel>>

    /**
     * Cancels a reservation, with its id defaulting to 1 in the path and the reason sent as
     * cancelingReason.
     */
    @POST("reservations/{id}/cancel")
    suspend fun cancelReservation(
        @Path("id") id: Int? = 1,
        @Query("cancelingReason") cancelingReason: String
    ): Response<EndPointResponse<Any>>

    /**
     * Loads the cancellation reasons that callers can offer before calling cancelReservation.
     */
    @GET("canceling-reasons")
    suspend fun cancelReasons(@Query("paginate") paginate: Boolean? = false): Response<EndPointResponse<ReasonsModel>>
}
