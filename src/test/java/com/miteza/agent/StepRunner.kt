package com.miteza.agent

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The run command (see README): starts the stand-ins and the host's MainActivity, carries out the
 * steps of the file named by -Dsteps (one a line) and prints what the screen shows after each.
 * -Dagent picks the agent of stubs/data/agents.json; -Dlocation=deny starts without the location permission.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StepRunner {

    @Test
    fun run() {
        Driver(System.getProperty("agent") ?: "AG1001", grantLocation = System.getProperty("location") != "deny").use { d ->
            print(d.log); d.log.setLength(0)
            println(d.screen())
            val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
            for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                val words = line.split(" ", limit = 2)
                // {otp}: the last eKYC OTP the backend stand-in generated for this agent
                val arg = words.getOrElse(1) { "" }.replace("{otp}", d.backend.lastOtp(d.agent.agentId) ?: "")
                try {
                    when (words[0]) {
                        "tap" -> d.tap(arg)
                        "type" -> arg.split(" ", limit = 2).let { d.type(it[0], it.getOrElse(1) { "" }) }
                        "pick" -> arg.split(" ", limit = 2).let { d.pick(it[0], it[1]) }
                        "capture" -> d.capture(arg != "cancel")
                        "scan" -> d.scan(arg)
                        "contact" -> d.contact(arg)
                        "permission" -> d.permissions(arg != "deny", arg == "approximate")
                        "rotate" -> d.rotate()
                        "gps" -> d.gps(arg != "off")
                        "back" -> d.back()
                        "shot" -> println("saved " + d.shot(arg).absolutePath)
                        "downloads" -> println(d.downloads())
                        "complete" -> d.completeDownloads()
                        "refresh" -> arg.split("|").let { d.backend.forceRefresh(it[0], it[1], it[2], it[3]) }
                        "wait" -> { Thread.sleep((arg.toDouble() * 1000).toLong()); d.settle() }
                        else -> println("unknown step: $line")
                    }
                } catch (e: Exception) {
                    println("step failed: $e")
                }
                print(d.log); d.log.setLength(0)
                println(d.screen())
            }
        }
    }
}
