/*
 * Robolectric test of the pet list and the add-pet form it opens. A pet is seeded in the stub
 * server's clinic store, and the list is opened through the global animals action. The form is
 * then sent empty to check its errors, and sent again with two vaccines to check what the server
 * stores.
 */
package com.dormemex.reservationfeature

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormemex.TestServer
import com.dormemex.home.R
import com.dormemex.prepareDevice
import com.dormemex.runFor
import com.dormemex.stubserver.Animal
import com.dormemex.stubserver.StubServer
import com.dormemex.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimalsTest {
    @Before
    fun device() = prepareDevice()

    @Test
    fun myAnimalsListsAndAddsOneWithVaccines() {
        val user = signInClinicUser()
        val animals = StubServer.state.clinics.animals
        // Ids follow the list size, so the seeded pet gets the next number.
        animals += Animal(animals.size + 1, user.id, "Bella", "Cat", "P-1", emptyList())
        val activity = launchHome()
        (activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment)
            .navController.navigate(R.id.action_global_animalsFragment)
        assertTrue(activity.row(R.id.rvAddresses).contains("Bella"))

        activity.click(R.id.addAnimalBtn)
        waitUntil { activity.destination() == R.id.addAnimalFragment2 }
        // Empty form: each field shows its error and nothing is sent.
        activity.click(R.id.completeBtn)
        runFor(500)
        listOf(R.id.tvErrorAnimal, R.id.tvErrorType, R.id.tvErrorPassport)
            .forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }
        // Only the seeded pet is stored, so the empty form sent nothing.
        assertEquals(1, animals.count { it.userId == user.id })

        activity.findViewById<EditText>(R.id.etAnimalName).setText("Max")
        activity.findViewById<EditText>(R.id.etAnimalType).setText("Dog")
        activity.findViewById<EditText>(R.id.etPassportNum).setText("P-2")
        val vaccines = activity.findViewById<RecyclerView>(R.id.rvRecover)
        // Waits until vaccine row 0 is bound, so the holder lookup below is not null.
        activity.row(R.id.rvRecover, 0)
        vaccines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etRecover).setText("Rabies")
        // On the form this id adds a vaccine row, here a second one for Parvo.
        activity.click(R.id.addAnimalBtn)
        activity.row(R.id.rvRecover, 1)
        vaccines.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.etRecover).setText("Parvo")
        activity.click(R.id.completeBtn)
        waitUntil { activity.destination() == R.id.animalsFragment }
        assertEquals(listOf("Rabies", "Parvo"), animals.single { it.name == "Max" }.vaccines)
        // The new pet is row 1, after Bella.
        waitUntil { activity.row(R.id.rvAddresses, 1).contains("Max") }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url
        }
    }
}
